package app.impl;

import android.util.Log;

public final class Strings {

    /**
     * Logs the message when the condition holds, and returns the condition.
     */
    public static boolean warnIf(boolean condition, String message) {
        if (condition) {
            Log.w("AppLog", message);
        }
        return condition;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
