/*
 * Static logging front that drops all output unless enabled is set. When enabled, it joins its
 * arguments into one bar-separated message for Android's Log.
 */
package app.util;

import android.util.Log;

public class Logger {
    /**
     * Off by default; info and error check it before formatting, so nothing is built while
     * disabled.
     */
    public static boolean enabled = false;

    public static void info(String tag, Object... msgs) {
        if (!enabled)
            return;
        Log.i(tag, joinArgs(tag, msgs));
    }

    public static void error(String tag, Object... msgs) {
        if (!enabled)
            return;
        Log.e(tag, joinArgs(tag, msgs));
    }

    private static String joinArgs(String tag, Object[] args) {
        try {
            if (args == null || args.length == 0)
                return "";

            StringBuffer msg = new StringBuffer();
            for (int i = 0, len = args.length; i < len; i++) {
                Object o = args[i];
                if (o == null)
                    continue;

                // The separator depends on the index, not on what was appended, so a null first
                // argument leaves a leading bar: (null, "a") becomes "|a".
                if (i != 0)
                    msg.append("|");
                try {
                    // A Throwable is logged with its full stack trace. An element whose toString
                    // throws is skipped, though its separator has already been added.
                    String msgPart = o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : o.toString();
                    msg.append(msgPart);
                } catch (Exception e) {
                    continue;
                }
            }

            return msg.toString();
        } catch (Throwable t) {
            Log.e(tag, "converArrayToString t: " + t.toString());
            return ("converArrayToString null");
        }
    }
}
