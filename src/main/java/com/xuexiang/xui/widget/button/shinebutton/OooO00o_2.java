package com.xuexiang.xui.widget.button.shinebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.animation.quart.QuartAnimator;
import easing.EaseInterpolator;
import easing.Interpolators;

public class OooO00o_2 extends View
{
    private static int[] Oooo00O =  new int[10];

    private int OooOO0O;

    private int OooOO0 = 10;

    private float OooOoo;

    private Paint OooO0oO;

    private float OooOO0o;

    private RectF OooOo0O;

    private float OooOooO;

    private int OooOoO0;

    private Paint OooO0oo;

    private int OooOoO;

    private int OooOoOO;

    private int OooOoo0;

    private long OooOOO;

    private long OooOOOO;

    private QuartAnimator OooO0Oo;

    private ValueAnimator OooO0o0;

    private float OooOOOo;

    private float OooOOO0;

    private RectF OooOo0o;

    private Paint OooO;

    private float Oooo000;

    private Random OooOo;

    private WeakReference<ShineButton> OooO0o;

    private boolean OooOo00;

    private boolean OooOo0;

    private int OooOOo0;

    private int OooOOo;

    private int OooOOoo;

    private boolean OooOooo;

    public OooO00o_2(Context context, ShineButton shineButton, OooO_2 params)
    {
        super(context);
        int colors[] = Oooo00O;
        OooOOo0 = colors[0];
        OooOOo = colors[1];
        OooOOoo = 0;
        OooOo00 = false;
        OooOo0 = false;
        OooOo0O = new RectF();
        OooOo0o = new RectF();
        OooOo = new Random();
        OooOooO = 0.0F;
        OooOooo = false;
        Oooo000 = 0.2F;
        OooOOo0(params, shineButton);
        OooO0o = new WeakReference<>(shineButton);
        OooO0Oo = new QuartAnimator(OooOOO, OooOOOo, OooOOOO);
        ValueAnimator.setFrameDelay(25L);
        OooO0oO = new Paint();
        OooO0oO.setColor(OooOOo);
        OooO0oO.setStrokeWidth(20F);
        OooO0oO.setStyle(android.graphics.Paint.Style.STROKE);
        OooO0oO.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        OooO0oo = new Paint();
        OooO0oo.setColor(-1);
        OooO0oo.setStrokeWidth(20F);
        OooO0oo.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        OooO = new Paint();
        OooO.setColor(OooOOo0);
        OooO.setStrokeWidth(10F);
        OooO.setStyle(android.graphics.Paint.Style.STROKE);
        OooO.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        OooO0o0 = ValueAnimator.ofFloat(new float[] {
            0.0F, 1.1F
        });
        ValueAnimator.setFrameDelay(25L);
        OooO0o0.setDuration(OooOOOO);
        OooO0o0.setInterpolator(new EaseInterpolator(Interpolators.QUART_OUT));
        OooO0o0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueanimator)
            {
                OooOooO = ((Float)valueanimator.getAnimatedValue()).floatValue();
                invalidate();
            }
        });
        OooO0o0.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator)
            {
                OooOooO = 0.0F;
                invalidate();
            }
        });
        OooO0Oo.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator)
            {
                if(OooO00o_2.this.OooO0o != null && OooO0o.get() != null)
                {
                    ((ShineButton)OooO0o.get()).OooO(OooO00o_2.this);
                }
            }
        });
    }

    private Paint OooOOOo(Paint paint)
    {
        if(OooOo0)
        {
            paint.setColor(Oooo00O[OooOo.nextInt(-1 + OooOO0)]);
        }
        return paint;
    }

    private void OooOOo0(OooO_2 shineparams, ShineButton shinebutton)
    {
        OooOO0O = shineparams.shineCount;
        OooOOO0 = shineparams.shineTurnAngle;
        OooOO0o = shineparams.smallShineOffsetAngle;
        OooOOO = shineparams.animDuration;
        OooOOOO = shineparams.clickAnimDuration;
        OooOOOo = shineparams.shineDistanceMultiple;
        OooOo00 = shineparams.enableFlashing;
        OooOo0 = shineparams.allowRandomColor;
        OooOOoo = shineparams.shineSize;
        if(shineparams.bigShineColor != 0)
        {
            OooOOo = shineparams.bigShineColor;
        }
        if(shineparams.smallShineColor != 0)
        {
            OooOOo0 = shineparams.smallShineColor;
        }
    }

    public void OooOOo(ShineButton shinebutton)
    {
        if(shinebutton == null)
        {
            return;
        }
        OooOoOO = shinebutton.getWidth();
        OooOoo0 = shinebutton.getHeight();
        int location[] = new int[2];
        shinebutton.getLocationInWindow(location);
        OooOoO0 = location[0] + shinebutton.getWidth() / 2;
        OooOoO = location[1] + shinebutton.getHeight() / 2;
        if(shinebutton.getWindow_2() != null)
        {
            View view = shinebutton.getWindow_2().getDecorView();
            OooOoO0 = OooOoO0 - view.getPaddingLeft();
            OooOoO = OooOoO - view.getPaddingTop();
        }
        OooO0Oo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueanimator)
            {
                OooOoo = ((Float)valueanimator.getAnimatedValue()).floatValue();
                if(OooOOoo == 0 || OooOOoo <= 0)
                {
                    OooO0oO.setStrokeWidth((OooOoOO / 2.0F) * (OooOOOo - OooOoo));
                    OooO.setStrokeWidth((OooOoOO / 3.0F) * (OooOOOo - OooOoo));
                } else
                {
                    OooO0oO.setStrokeWidth(OooOOoo * (OooOOOo - OooOoo));
                    OooO.setStrokeWidth((OooOOoo / 3F * 2F) * (OooOOOo - OooOoo));
                }
                OooOo0O.set((float)OooOoO0 - ((float)OooOoOO / (3F - OooOOOo)) * OooOoo, (float)OooOoO - ((float)OooOoo0 / (3F - OooOOOo)) * OooOoo, (float)OooOoO0 + ((float)OooOoOO / (3F - OooOOOo)) * OooOoo, (float)OooOoO + ((float)OooOoo0 / (3F - OooOOOo)) * OooOoo);
                OooOo0o.set((float)OooOoO0 - ((float)OooOoOO / ((3F - OooOOOo) + Oooo000)) * OooOoo, (float)OooOoO - ((float)OooOoo0 / ((3F - OooOOOo) + Oooo000)) * OooOoo, (float)OooOoO0 + ((float)OooOoOO / ((3F - OooOOOo) + Oooo000)) * OooOoo, (float)OooOoO + ((float)OooOoo0 / ((3F - OooOOOo) + Oooo000)) * OooOoo);
                invalidate();
            }
        });
        OooO0Oo.start();
        OooO0o0.start();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for(int i = 0; i < OooOO0O; i++)
        {
            if(OooOo00)
            {
                Paint paint = OooO0oO;
                int colors[] = Oooo00O;
                int index;
                if(Math.abs((OooOO0 / 2 - i)) >= OooOO0)
                {
                    index = OooOO0 - 1;
                } else
                {
                    index = Math.abs((OooOO0 / 2 - i));
                }
                paint.setColor(colors[index]);
            }
            canvas.drawArc(OooOo0O, 360F / OooOO0O * i + 1.0F + (OooOoo - 1.0F) * OooOOO0, 0.1F, false, OooOOOo(OooO0oO));
        }

        for(int j = 0; j < OooOO0O; j++)
        {
            if(OooOo00)
            {
                Paint paint = OooO0oO;
                int colors[] = Oooo00O;
                int index;
                if(Math.abs((OooOO0 / 2 - j)) >= OooOO0)
                {
                    index = OooOO0 - 1;
                } else
                {
                    index = Math.abs((OooOO0 / 2 - j));
                }
                paint.setColor(colors[index]);
            }
            canvas.drawArc(OooOo0o, 360F / OooOO0O * j + 1.0F - OooOO0o + (OooOoo - 1.0F) * OooOOO0, 0.1F, false, OooOOOo(OooO));
        }

        OooO0oO.setStrokeWidth(OooOoOO * OooOooO * (OooOOOo - Oooo000));
        if(OooOooO != 0.0F)
        {
            OooO0oo.setStrokeWidth(OooOoOO * OooOooO * (OooOOOo - Oooo000) - 8F);
        } else
        {
            OooO0oo.setStrokeWidth(0.0F);
        }
        canvas.drawPoint(OooOoO0, OooOoO, OooO0oO);
        canvas.drawPoint(OooOoO0, OooOoO, OooO0oo);
        if(OooO0Oo != null && !OooOooo)
        {
            OooOooo = true;
            OooOOo((ShineButton)OooO0o.get());
        }
    }

    public static class OooO_2
    {
        public int shineCount = 7;

        public float shineTurnAngle = 20F;

        public float smallShineOffsetAngle = 20F;

        public long animDuration = 1500L;

        public long clickAnimDuration = 200L;

        public float shineDistanceMultiple = 1.5F;

        public boolean enableFlashing = false;

        public boolean allowRandomColor = false;

        public int shineSize = 0;

        public int bigShineColor = 0;

        public int smallShineColor = 0;
    }
}
