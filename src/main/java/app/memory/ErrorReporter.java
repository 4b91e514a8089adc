package app.memory;

import android.util.Log;

/**
 * The SDK's own error log, written to the platform log.
 */
public final class ErrorReporter {
    private static final String TAG = "npth";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logFailure(Throwable throwable) {
        Log.e(TAG, "failure", throwable);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }

    /** Records a crash a start hook was told of. */
    public static void record(Throwable throwable) {
        Log.e(TAG, "crash recorded", throwable);
    }
}
