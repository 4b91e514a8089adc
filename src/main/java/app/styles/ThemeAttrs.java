package app.styles;

import com.ellario.gold.R;

/** The theme attributes that tell pressed and disabled views how far to fade. */
public final class ThemeAttrs {
    public static final int attrAlphaWhenPress = R.attr.alphaWhenPress;
    public static final int attrAlphaWhenDisable = R.attr.alphaWhenDisable;
    public static final int attrPressedAlpha = R.attr.pressedAlpha;
    public static final int attrDisabledAlpha = R.attr.disabledAlpha;
}
