package easing;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * An interpolator whose curve is the named easing curve.
 */
public class EaseInterpolator implements Interpolator, TimeInterpolator {
    private final Interpolators curve;

    public EaseInterpolator(Interpolators curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.ease(input);
    }
}
