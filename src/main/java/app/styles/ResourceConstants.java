package app.styles;

import android.view.Gravity;

/** Plain sizes (in dp, text in sp) and the gravity the UI parts use by default. */
public final class ResourceConstants {
    public static final int textSize = 14;
    public static final int gravity = Gravity.CENTER;
    public static final int margin = 16;
    public static final int paddingEnd = 12;
    public static final int radius = 8;
    public static final int elevation = 4;
}
