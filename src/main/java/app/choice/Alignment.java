/*
 * Maps the three horizontal item alignments to Android gravity flags for layouts and to
 * text-alignment constants for views.
 */
package app.choice;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

public enum Alignment {
    START,
    CENTER,
    END;

    /**
     * Fixed at true, so START and END always map to the layout-direction-relative gravities rather
     * than to LEFT and RIGHT.
     */
    private final static boolean rtlEnabled = true;

    @SuppressLint("RtlHardcoded")
    public int toGravity() {
        switch (this) {
            case START:
                return rtlEnabled ? Gravity.START : Gravity.LEFT;
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return rtlEnabled ? Gravity.END : Gravity.RIGHT;
        }
        // Needed because javac does not treat an enum switch without a default as exhaustive; the
        // three constants never reach it.
        throw new IllegalStateException("Invalid gravity constant");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int toAlignmentCode() {
        switch (this) {
            case START:
                return View.TEXT_ALIGNMENT_VIEW_START;
            default:
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;
            case END:
                return View.TEXT_ALIGNMENT_VIEW_END;
        }
    }
}
