/*
 * Public entry point that passes path-animator requests to the package-private PathAnimatorCompat
 * and returns its animator unchanged.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.graphics.Path;

public class PathAnimatorHelper {

    public static ObjectAnimator createPathAnimator(Object target, String xProperty, String yProperty, Path path) {
        return PathAnimatorCompat.createPathAnimator(target, xProperty, yProperty, path);
    }
}
