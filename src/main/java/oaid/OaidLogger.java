/*
 * Info-level OAID logging, gated by the static enabled flag, which starts false.
 */
package oaid;

import android.util.Log;

public final class OaidLogger {

    private static boolean enabled;

    public static void log(Object msg) {
        if (!enabled) return;
        if (msg == null) msg = "<null>";
        Log.i("OAID", msg.toString());
    }

}
