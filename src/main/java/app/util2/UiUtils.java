/*
 * Static UI helpers for measuring list heights, reading system dimensions and screen height,
 * turning drawables into bitmaps, recycling background bitmaps, judging colour lightness and
 * finding the running Application through reflection. getListViewHeight builds on
 * getListContentHeight by adding divider heights, and getStatusBarHeight relies on the private
 * getDimenByName lookup.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UiUtils
{
	/**
	 * Reads the framework's status_bar_height dimension from system resources, giving 0 when no
	 * such id exists.
	 */
	public static int getStatusBarHeight()
	{
		return getDimenByName(Resources.getSystem(), "status_bar_height");
	}

	/**
	 * Returns null instead of throwing when target is null or from is not an instance of it; a
	 * null from also gives null, since isInstance(null) is false.
	 */
	public static <T> T cast(final Object from, final Class<T> target)
	{
		if (target == null)
			return null;
		if (!target.isInstance(from))
			return null;
		return target.cast(from);
	}

	/**
	 * Sums each item's measured height plus the list's top and bottom padding, or returns 0 when
	 * the list or adapter is null. Each item view is built fresh with no recycled view and
	 * measured with spec 0, which is UNSPECIFIED, so each reports its natural height; dividers are
	 * not counted here.
	 */
	public static int getListContentHeight(final AbsListView listView)
	{
		int result = 0;
		if (listView == null)
			return result;
		final ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
		{
			return result;
		}
		else
		{
			View itemView;
			final int count = adapter.getCount();
			for (int i = 0; i < count; i++)
			{
				itemView = adapter.getView(i, null, listView);
				if (itemView instanceof ViewGroup)
					itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				itemView.measure(0, 0);
				result += itemView.getMeasuredHeight();
			}
			return result + listView.getPaddingTop() + listView.getPaddingBottom();
		}
	}

	/**
	 * Returns the icon of the caller's own package, or null after printing the stack trace if the
	 * lookup throws.
	 */
	public static Drawable getAppIcon(Context context)
	{
		try
		{
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
			return info.loadIcon(pm);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Calls the hidden ActivityThread.currentActivityThread() and getApplication() by reflection.
	 * A null application and any of the caught reflection failures both end in a
	 * NullPointerException, so callers never receive null.
	 */
	public static Application getApplication()
	{
		try
		{
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method method = activityThread.getMethod("currentActivityThread");
			Object currentActivityThread = method.invoke(null);
			Method method2 = activityThread.getMethod("getApplication");
			Object app = method2.invoke(currentActivityThread);
			if (null == app)
				throw new NullPointerException("you should init first");
			return (Application) app;
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		throw new NullPointerException("you should init first");
	}

	private static int getDimenByName(final Resources resources, final String name)
	{
		// getIdentifier returns 0 when the resource is missing, so any non-positive id maps to 0.
		final int resId = resources.getIdentifier(name, "dimen", "android");
		if (resId > 0)
			return resources.getDimensionPixelSize(resId);
		return 0;
	}

	/**
	 * Draws the drawable at its intrinsic size into a new bitmap, using ARGB_8888 unless the
	 * drawable reports OPAQUE, in which case RGB_565 (no alpha, half the bytes per pixel) is used.
	 * The drawable keeps the bounds set here, and a drawable with no intrinsic size reports -1,
	 * which Bitmap.createBitmap rejects.
	 */
	public static Bitmap drawableToBitmap(final Drawable drawable)
	{

		final int width = drawable.getIntrinsicWidth();
		final int height = drawable.getIntrinsicHeight();
		final Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;

	}

	/**
	 * Adds one divider between each pair of items to the content height: 5 items with 2px dividers
	 * add 8px, and an empty adapter adds none.
	 */
	public static int getListViewHeight(final ListView listView)
	{
		int result = getListContentHeight(listView);
		if (listView != null)
		{
			final ListAdapter adapter = listView.getAdapter();
			if (adapter != null)
			{
				final int count = adapter.getCount();
				if (count > 0)
					result += listView.getDividerHeight() * (count - 1);
			}
		}
		return result;
	}

	public static int getScreenHeight(Context context)
	{
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * Estimates perceived brightness as sqrt(.241 R² + .691 G² + .068 B²), which runs from 0 to
	 * 255 and ignores alpha, and calls a colour light above 130. Pure green 255 gives about 212
	 * (light), while pure blue 255 gives about 66 (dark).
	 */
	public static boolean isLightColor(final int color)
	{
		final double brightness = Math.sqrt(Color.red(color) * Color.red(color) * .241 + Color.green(color) * Color.green(color) * .691 + Color.blue(color) * Color.blue(color) * .068);
		return brightness > 130;
	}

	/**
	 * Clears the background first so the view stops drawing it, then recycles a BitmapDrawable's
	 * bitmap unless it is already recycled, and detaches the drawable's callback from the view. A
	 * recycled bitmap cannot be drawn again, so neither the drawable nor its bitmap may be reused
	 * afterward.
	 */
	public static void recycleBackground(final View view)
	{
		final Drawable drawable = view.getBackground();
		view.setBackgroundResource(0);
		Bitmap image;
		if (drawable != null && drawable instanceof BitmapDrawable)
		{
			image = ((BitmapDrawable) drawable).getBitmap();
			if (image != null && !image.isRecycled())
				image.recycle();
		}
		if (drawable != null)
			drawable.setCallback(null);
	}

	/**
	 * Returns on a null view before decoding anything; otherwise the resource is decoded into a
	 * new bitmap and set as a BitmapDrawable background with no scaling to the view.
	 */
	public static void setBackgroundFromRes(final Context context, final View view, final int resId)
	{
		if (view == null)
			return;
		Bitmap image;
		final Resources resources = context.getResources();
		image = BitmapFactory.decodeResource(resources, resId);
		final Drawable draw = new BitmapDrawable(context.getResources(), image);
		view.setBackground(draw);
	}

}
