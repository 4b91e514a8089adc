package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public final class AttrUtils {

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static boolean containsIndex(int index, int[] indices) {
        if (indices == null) return false;
        for (int each : indices) {
            if (each == index) return true;
        }
        return false;
    }

    /** The colour with its alpha scaled by the factor. */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The theme's boolean for the attribute, or the fallback when the theme sets none. */
    public static boolean getBooleanAttr(Context context, int attr, boolean fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return fallback;
        }
        return value.data != 0;
    }

    /** The theme's float for the attribute, or the fallback when the theme sets none. */
    public static float getFloatAttr(Context context, int attr, float fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_FLOAT) {
            return fallback;
        }
        return value.getFloat();
    }
}
