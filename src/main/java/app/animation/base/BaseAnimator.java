package app.animation.base;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class BaseAnimator {

    protected long duration = 500;
    protected AnimatorSet animatorSet;
    private Interpolator interpolator;
    private long startDelay;

    public BaseAnimator() {  
        animatorSet = new AnimatorSet();
    }

    /**
     * This is the major method that does all animation calculation. Subclass must override this to
     * provide its own functionality
     *
     * @param target The target view which needs the animation
     */
    public abstract void prepare(View target);


    public static void resetView(View target){
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationY(0);
        target.setRotationX(0);
    }
    /**
     * Resets the view first so prepare always starts from default transforms, not from what an
     * earlier run left behind.
     */
    protected void runAnimation(View target) {
        resetView(target);
        prepare(target);
        // Applied after prepare, so this duration replaces any set on the child animations inside
        // prepare.
        animatorSet.setDuration(duration);
        if (interpolator != null)
            animatorSet.setInterpolator(interpolator);
        if (startDelay > 0)
            animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    public BaseAnimator setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void animate(View target) {
        runAnimation(target);
    }

}
