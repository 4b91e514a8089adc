/*
 * Holds generated resource ids as int constants: one drawable, two colours and two dimensions. The
 * values are ids, not the colours or sizes.
 */
package app.styles;

import com.ellario.gold.R;

/** The resources the UI parts style themselves with. */
public final class ResourceIds {
    public static final int ninePatchBackground = R.drawable.toast_frame;
    public static final int textColor = R.color.white;
    public static final int hintColor = R.color.hint;
    public static final int padding = R.dimen.ui_padding;
    public static final int paddingStart = R.dimen.ui_padding_start;
}
