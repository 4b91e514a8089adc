/*
 * Static helpers for colour arithmetic and for reading animations, colour lists, drawables,
 * dimensions and strings from resources or styled attribute arrays, mostly one-line delegations to
 * Android or AndroidX calls.
 */
package app.util2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import app.styles.AppHolder;

/**
 * description： 与Res资源相关的工具类
 */

public final class ResUtils
{

	/**
	 * Moves each RGB channel toward 255 by fraction and keeps alpha: c*(1-f)/255 + f, scaled back
	 * and truncated. Example: red 100 with f 0.5 gives (50/255 + 0.5)*255 ≈ 177.5, so 177, and f 1
	 * gives white.
	 */
	public static int lighten(int color, float fraction)
	{
		float rf = (float) (Color.red(color) * (1f - fraction) / 255f + fraction);
		int r = (int) (rf * 255);

		float gf = (float) (Color.green(color) * (1f - fraction) / 255f + fraction);
		int g = (int) (gf * 255);

		float bf = (float) (Color.blue(color) * (1f - fraction) / 255f + fraction);
		int b = (int) (bf * 255);
		return Color.argb(Color.alpha(color), r, g, b);
	}

	/**
	 * Scales each channel by fraction, so fraction is the share kept: 0.8 on red 200 gives 160,
	 * and 0 gives black while keeping the original alpha. The Math.max calls stop a negative
	 * fraction from producing negative channels.
	 */
	public static int darken(int color, float fraction)
	{
		int red = (int) (Color.red(color) * fraction);
		int green = (int) (Color.green(color) * fraction);
		int blue = (int) (Color.blue(color) * fraction);
		red = Math.max(red, 0);
		green = Math.max(green, 0);
		blue = Math.max(blue, 0);
		return Color.argb(Color.alpha(color), red, green, blue);
	}

	public static Animation loadAnimation(@NonNull Context context, @AnimRes int id)
	{
		return AnimationUtils.loadAnimation(context, id);
	}

	/**
	 * The context argument is not used; the value comes straight from the typed array at index.
	 */
	public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, @StyleableRes int index)
	{
		return typedArray.getColorStateList(index);
	}

	public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id)
	{
		return ContextCompat.getColorStateList(context, id);
	}

	public static Drawable getDrawable(Context context, @DrawableRes int id)
	{
		// Calls Context.getDrawable directly, unlike getColorStateList, which goes through
		// ContextCompat.
		return context.getDrawable(id);
	}

	/**
	 * Resources.getDimensionPixelSize rounds to whole pixels and gives at least one pixel for any
	 * nonzero size.
	 */
	public static int getDimenPixelSize(@NonNull Context context, @DimenRes int id)
	{
		return context.getResources()
					  .getDimensionPixelSize(id);
	}

	/**
	 * As with getColorStateListFromArray, the context is ignored.
	 */
	public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, @StyleableRes int index)
	{
		return typedArray.getDrawable(index);
	}

	public static String getStringRes(@NonNull Context context, @StringRes int id)
	{
		return context.getResources().getString(id);
	}

	/**
	 * Reads resources from the context held by AppHolder, so it depends on AppHolder having a
	 * context at call time; the overload taking a Context avoids that.
	 */
	@SuppressWarnings("all")
	@Deprecated
	public static Resources getResources()
	{
		return AppHolder.getContext().getResources();
	}

	public static Resources getResources(@NonNull Context context)
	{
		return context.getResources();
	}


}
