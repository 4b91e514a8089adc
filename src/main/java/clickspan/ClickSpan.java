/*
 * Holds a colour, a typeface and a Kotlin function. The text system calls updateDrawState while
 * drawing the span and onClick when it is tapped, which passes the widget on to the function.
 */
package clickspan;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A clickable span drawn in its colour and typeface, without an underline; a click calls the function.
 */
public final class ClickSpan extends ClickableSpan {
    private final int color;
    private final Typeface typeface;
    private final Function1<View, Unit> onClick;

    public ClickSpan(int color, Typeface typeface, Function1<View, Unit> onClick) {
        this.color = color;
        this.typeface = typeface;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        // The Unit the function returns is ignored.
        onClick.invoke(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setTypeface(typeface);
        // ClickableSpan underlines its text by default; this turns that off.
        paint.setUnderlineText(false);
    }
}
