/*
 * Holds a mutable set of public defaults: fade-in and fade-out animations loaded from the
 * platform, plus styling values copied from ResourceIds and ResourceConstants.
 */
package app.garnetec;

import android.content.Context;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.util2.ResUtils;

import app.styles.ResourceIds;
import app.styles.ResourceConstants;

public class DefaultAnimations {

    public boolean enabled;
    public Animation inAnimation;
    public Animation outAnimation;
    public int textColor;
    public int textSize;
    public int hintColor;
    public int gravity;
    public int padding;
    public int margin;
    public int paddingStart;
    public int paddingEnd;
    public int radius;
    public int elevation;

    /**
     * Needs a Context only to load the two animations; enabled starts true, and every other field
     * copies a static value.
     */
    public DefaultAnimations(@NonNull Context context) {
        enabled = true;
        inAnimation = ResUtils.loadAnimation(context, android.R.anim.fade_in);
        outAnimation = ResUtils.loadAnimation(context, android.R.anim.fade_out);
        // Some fields take ResourceIds values and others ResourceConstants values, so check a
        // field's source before changing it.
        textColor = ResourceIds.textColor;
        textSize = ResourceConstants.textSize;
        hintColor = ResourceIds.hintColor;
        gravity = ResourceConstants.gravity;
        padding = ResourceIds.padding;
        margin = ResourceConstants.margin;
        paddingStart = ResourceIds.paddingStart;
        paddingEnd = ResourceConstants.paddingEnd;
        radius = ResourceConstants.radius;
        elevation = ResourceConstants.elevation;
    }
}
