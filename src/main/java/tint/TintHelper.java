/*
 * Routes every call through CompoundButtonCompat; the single-color variants wrap their color in a
 * ColorStateList.
 */
package tint;

import android.content.res.ColorStateList;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.core.widget.CompoundButtonCompat;

/**
 * Tints the button of a check box or radio button.
 */
public final class TintHelper {

    public static void setCheckBoxTintList(CheckBox box, ColorStateList colors) {
        CompoundButtonCompat.setButtonTintList(box, colors);
    }

    public static void setCheckBoxTint(CheckBox box, int color) {
        // ColorStateList.valueOf uses one color for every state, so checked and unchecked buttons
        // get the same tint.
        CompoundButtonCompat.setButtonTintList(box, ColorStateList.valueOf(color));
    }

    public static void setRadioTintList(RadioButton radio, ColorStateList colors) {
        CompoundButtonCompat.setButtonTintList(radio, colors);
    }

    public static void setRadioTint(RadioButton radio, int color) {
        CompoundButtonCompat.setButtonTintList(radio, ColorStateList.valueOf(color));
    }
}
