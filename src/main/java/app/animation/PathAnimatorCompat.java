/*
 * Package-private wrapper that builds an ObjectAnimator moving two float properties of a target
 * along a Path, using the API 21 ofFloat overload.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PathAnimatorCompat {

    public static ObjectAnimator createPathAnimator(Object target, String xProperty, String yProperty, Path path) {
        return ObjectAnimator.ofFloat(target, xProperty, yProperty, path);
    }
}
