/*
 * A ValueAnimator that animates a float from 1 to value over ms milliseconds after delay, with
 * quartic ease-out easing.
 */
package app.animation.quart;

import android.animation.ValueAnimator;

import easing.EaseInterpolator;
import easing.Interpolators;

public class QuartAnimator extends ValueAnimator {
    public QuartAnimator(long ms, float value, long delay) {
        setFloatValues(1f, value);
        setDuration(ms);
        setStartDelay(delay);
        setInterpolator(new EaseInterpolator(Interpolators.QUART_OUT));
    }
}
