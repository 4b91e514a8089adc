package app.memory;

import android.util.Log;

public final class ErrorReporter2 {

    /** Records a crash a start hook was told of. */
    public static void record(Throwable throwable) {
        Log.e("npth", "crash recorded", throwable);
    }
}
