package movement;

import android.text.method.LinkMovementMethod;

/**
 * The movement method that lets a text view's clickable spans be clicked.
 */
public final class SpanLinkMovementMethod extends LinkMovementMethod {
    private static SpanLinkMovementMethod instance;

    public static SpanLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanLinkMovementMethod();
        }
        return instance;
    }
}
