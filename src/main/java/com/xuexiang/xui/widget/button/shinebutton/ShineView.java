/*
 * Draws a ShineButton's burst: shineCount dots on an outer ring and as many on an inner ring,
 * sized and turned by the shine animator's value, plus a centre circle sized by a shorter click
 * animator. The constructor copies ShineParams into fields and sets up the paints and both
 * animators. The first onDraw starts them through showAnimation, whose listener recomputes the
 * ring rectangles and stroke widths before each redraw. When the shine animator ends, the view
 * asks the still-reachable button to remove it.
 */
package com.xuexiang.xui.widget.button.shinebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.animation.quart.QuartAnimator;
import easing.EaseInterpolator;
import easing.Interpolators;

public class ShineView extends View
{
    /**
     * Static, so every ShineView shares these ten slots. The starting colours, flashing and random
     * picks all index into it.
     */
    private static int[] colorRandom =  new int[10];

    private int shineCount;

    /**
     * Palette length for flashing and random picks; it must not exceed colorRandom's ten entries.
     */
    private int colorCount = 10;

    private float value;

    private Paint bigPaint;

    private float smallOffsetAngle;

    private RectF rectF;

    /**
     * The click animator's value: it runs from 0 to 1.1, is reset to 0 at the end, and sizes the
     * centre circle.
     */
    private float clickValue;

    /**
     * The button's centre in window coordinates, minus the decor view's padding; rings and circle
     * are drawn around it.
     */
    private int centerAnimX;

    private Paint clickPaint;

    private int centerAnimY;

    private int btnWidth;

    private int btnHeight;

    private long shineAnimDuration;

    private long clickAnimDuration;

    private QuartAnimator shineAnimator;

    private ValueAnimator clickAnimator;

    private float distanceOffset;

    private float turnAngle;

    private RectF rectFSmall;

    private Paint smallPaint;

    /**
     * Added to the inner ring's divisor so that ring stays smaller than the outer one.
     */
    private float smallRingOffset;

    private Random random;

    /**
     * Weak, so this view does not keep the button reachable; it may be gone by the time the
     * animation ends.
     */
    private WeakReference<ShineButton> shineButtonRef;

    private boolean enableFlashing;

    private boolean allowRandomColor;

    private int smallShineColor;

    private int bigShineColor;

    private int shineSize;

    private boolean started;

    public ShineView(Context context, ShineButton shineButton, ShineParams params)
    {
        super(context);
        int colors[] = colorRandom;
        smallShineColor = colors[0];
        bigShineColor = colors[1];
        shineSize = 0;
        enableFlashing = false;
        allowRandomColor = false;
        rectF = new RectF();
        rectFSmall = new RectF();
        random = new Random();
        clickValue = 0.0F;
        started = false;
        smallRingOffset = 0.2F;
        // Params must be read before the animators are built, because those use the durations and
        // the distance multiple.
        initShineParams(params, shineButton);
        shineButtonRef = new WeakReference<>(shineButton);
        shineAnimator = new QuartAnimator(shineAnimDuration, distanceOffset, clickAnimDuration);
        // setFrameDelay is static, so it sets the frame delay for every ValueAnimator in the
        // process.
        ValueAnimator.setFrameDelay(25L);
        bigPaint = new Paint();
        bigPaint.setColor(bigShineColor);
        bigPaint.setStrokeWidth(20F);
        bigPaint.setStyle(Paint.Style.STROKE);
        bigPaint.setStrokeCap(Paint.Cap.ROUND);
        clickPaint = new Paint();
        clickPaint.setColor(Color.WHITE);
        clickPaint.setStrokeWidth(20F);
        clickPaint.setStrokeCap(Paint.Cap.ROUND);
        smallPaint = new Paint();
        smallPaint.setColor(smallShineColor);
        smallPaint.setStrokeWidth(10F);
        smallPaint.setStyle(Paint.Style.STROKE);
        smallPaint.setStrokeCap(Paint.Cap.ROUND);
        clickAnimator = ValueAnimator.ofFloat(new float[] {
            0.0F, 1.1F
        });
        ValueAnimator.setFrameDelay(25L);
        clickAnimator.setDuration(clickAnimDuration);
        clickAnimator.setInterpolator(new EaseInterpolator(Interpolators.QUART_OUT));
        clickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueanimator)
            {
                clickValue = ((Float)valueanimator.getAnimatedValue()).floatValue();
                invalidate();
            }
        });
        clickAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator)
            {
                // Back at 0, onDraw gives both centre paints zero width.
                clickValue = 0.0F;
                invalidate();
            }
        });
        shineAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator)
            {
                if(ShineView.this.shineButtonRef != null && shineButtonRef.get() != null)
                {
                    shineButtonRef.get().removeView(ShineView.this);
                }
            }
        });
    }

    private Paint applyRandomColor(Paint paint)
    {
        // nextInt(colorCount - 1) gives an index from 0 to colorCount - 2, so 0 to 8 for ten
        // colours. The pick overrides any flashing colour set just before.
        if(allowRandomColor)
        {
            paint.setColor(colorRandom[random.nextInt(-1 + colorCount)]);
        }
        return paint;
    }

    private void initShineParams(ShineParams shineparams, ShineButton shinebutton)
    {
        shineCount = shineparams.shineCount;
        turnAngle = shineparams.shineTurnAngle;
        smallOffsetAngle = shineparams.smallShineOffsetAngle;
        shineAnimDuration = shineparams.animDuration;
        clickAnimDuration = shineparams.clickAnimDuration;
        distanceOffset = shineparams.shineDistanceMultiple;
        enableFlashing = shineparams.enableFlashing;
        allowRandomColor = shineparams.allowRandomColor;
        shineSize = shineparams.shineSize;
        // A colour of 0 in the params keeps the palette colour chosen in the constructor.
        if(shineparams.bigShineColor != 0)
        {
            bigShineColor = shineparams.bigShineColor;
        }
        if(shineparams.smallShineColor != 0)
        {
            smallShineColor = shineparams.smallShineColor;
        }
    }

    public void showAnimation(ShineButton shinebutton)
    {
        if(shinebutton == null)
        {
            return;
        }
        // Size and centre are taken from the button's layout at the time the animation starts.
        btnWidth = shinebutton.getWidth();
        btnHeight = shinebutton.getHeight();
        int location[] = new int[2];
        shinebutton.getLocationInWindow(location);
        centerAnimX = location[0] + shinebutton.getWidth() / 2;
        centerAnimY = location[1] + shinebutton.getHeight() / 2;
        if(shinebutton.getActivityWindow() != null)
        {
            View view = shinebutton.getActivityWindow().getDecorView();
            centerAnimX = centerAnimX - view.getPaddingLeft();
            centerAnimY = centerAnimY - view.getPaddingTop();
        }
        shineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueanimator)
            {
                value = ((Float)valueanimator.getAnimatedValue()).floatValue();
                // The test is the same as shineSize <= 0. For width 100, multiple 1.5 and value
                // 0.5, big is 50 and small about 33.3. Both reach 0 when value equals the
                // multiple.
                if(shineSize == 0 || shineSize <= 0)
                {
                    bigPaint.setStrokeWidth((btnWidth / 2.0F) * (distanceOffset - value));
                    smallPaint.setStrokeWidth((btnWidth / 3.0F) * (distanceOffset - value));
                } else
                {
                    // With shineSize 30 and the same numbers, big is 30 and small is 20.
                    bigPaint.setStrokeWidth(shineSize * (distanceOffset - value));
                    smallPaint.setStrokeWidth((shineSize / 3F * 2F) * (distanceOffset - value));
                }
                // Half-size is button size / (3 - multiple) * value: width 100, multiple 1.5 and
                // value 1 give 66.7 on each side. A multiple of 3 or more makes the divisor zero
                // or negative.
                rectF.set((float)centerAnimX - ((float)btnWidth / (3F - distanceOffset)) * value, (float)centerAnimY - ((float)btnHeight / (3F - distanceOffset)) * value, (float)centerAnimX + ((float)btnWidth / (3F - distanceOffset)) * value, (float)centerAnimY + ((float)btnHeight / (3F - distanceOffset)) * value);
                // For the same inputs, the inner divisor 1.7 gives about 58.8.
                rectFSmall.set((float)centerAnimX - ((float)btnWidth / ((3F - distanceOffset) + smallRingOffset)) * value, (float)centerAnimY - ((float)btnHeight / ((3F - distanceOffset) + smallRingOffset)) * value, (float)centerAnimX + ((float)btnWidth / ((3F - distanceOffset) + smallRingOffset)) * value, (float)centerAnimY + ((float)btnHeight / ((3F - distanceOffset) + smallRingOffset)) * value);
                invalidate();
            }
        });
        shineAnimator.start();
        clickAnimator.start();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Dot i sits at 360 / shineCount * i + 1 degrees, turned by (value - 1) * turnAngle. With
        // 7 dots and a turn of 20, dot 1 is at 52.4 degrees when value is 1 and 32.4 when value is
        // 0. A round cap turns each 0.1 degree arc into a round dot.
        for(int i = 0; i < shineCount; i++)
        {
            if(enableFlashing)
            {
                Paint paint = bigPaint;
                int colors[] = colorRandom;
                int index;
                // Index is |colorCount / 2 - i|, capped at colorCount - 1: with ten colours, dot 0
                // takes 5, dot 7 takes 2 and dot 20 takes 9.
                if(Math.abs((colorCount / 2 - i)) >= colorCount)
                {
                    index = colorCount - 1;
                } else
                {
                    index = Math.abs((colorCount / 2 - i));
                }
                paint.setColor(colors[index]);
            }
            canvas.drawArc(rectF, 360F / shineCount * i + 1.0F + (value - 1.0F) * turnAngle, 0.1F, false, applyRandomColor(bigPaint));
        }

        for(int j = 0; j < shineCount; j++)
        {
            if(enableFlashing)
            {
                Paint paint = bigPaint;
                int colors[] = colorRandom;
                int index;
                if(Math.abs((colorCount / 2 - j)) >= colorCount)
                {
                    index = colorCount - 1;
                } else
                {
                    index = Math.abs((colorCount / 2 - j));
                }
                paint.setColor(colors[index]);
            }
            // Inner dots use the same spacing, set back by smallOffsetAngle.
            canvas.drawArc(rectFSmall, 360F / shineCount * j + 1.0F - smallOffsetAngle + (value - 1.0F) * turnAngle, 0.1F, false, applyRandomColor(smallPaint));
        }

        // bigPaint is shared with the dots, so its width is reassigned here. Width 100, click
        // value 1.1 and multiple 1.5 give 100 * 1.1 * 1.3 = 143.
        bigPaint.setStrokeWidth(btnWidth * clickValue * (distanceOffset - smallRingOffset));
        if(clickValue != 0.0F)
        {
            // The white circle is 8 px narrower, which leaves a 4 px rim of the big colour.
            clickPaint.setStrokeWidth(btnWidth * clickValue * (distanceOffset - smallRingOffset) - 8F);
        } else
        {
            clickPaint.setStrokeWidth(0.0F);
        }
        canvas.drawPoint(centerAnimX, centerAnimY, bigPaint);
        canvas.drawPoint(centerAnimX, centerAnimY, clickPaint);
        // Only the first draw starts the animation; started stops later draws from adding more
        // listeners and restarting it.
        if(shineAnimator != null && !started)
        {
            started = true;
            showAnimation(shineButtonRef.get());
        }
    }

    /**
     * Copied once in the constructor, so later changes do not reach an existing view.
     */
    public static class ShineParams
    {
        public int shineCount = 7;

        public float shineTurnAngle = 20F;

        public float smallShineOffsetAngle = 20F;

        public long animDuration = 1500L;

        public long clickAnimDuration = 200L;

        public float shineDistanceMultiple = 1.5F;

        public boolean enableFlashing = false;

        public boolean allowRandomColor = false;

        /**
         * 0 or less sizes the dot strokes from the button width.
         */
        public int shineSize = 0;

        public int bigShineColor = 0;

        public int smallShineColor = 0;
    }
}
