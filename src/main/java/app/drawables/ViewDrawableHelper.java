/*
 * Static helpers that fetch colors and drawables through AndroidX compat lookups, set view
 * backgrounds and tint drawables; getTintedNinePatch feeds its drawable lookup straight into
 * applyTint.
 */
package app.drawables;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.styles.ResourceIds;

final class ViewDrawableHelper {

    static int getColorCompat(@NonNull Context context, @ColorRes int resourceId) {
        return ContextCompat.getColor(context, resourceId);
    }

    static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int resourceId) {
        return AppCompatResources.getDrawable(context, resourceId);
    }

    static void setBackgroundCompat(@NonNull View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Throws ClassCastException if the resource behind ResourceIds.ninePatchBackground is not a
     * NinePatchDrawable.
     */
    static Drawable getTintedNinePatch(@NonNull Context context, @ColorInt int color) {
        return applyTint((NinePatchDrawable) getDrawableCompat(context, ResourceIds.ninePatchBackground), color);
    }

    /**
     * Changes the passed drawable in place and returns that same instance; SRC_IN keeps the
     * drawable's alpha shape but paints it entirely in color.
     */
    static Drawable applyTint(@NonNull Drawable drawable, @ColorInt int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        return drawable;
    }
}
