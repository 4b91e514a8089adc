package logger;

import android.util.Log;

/**
 * A logger that hands each line to the registered sinks.
 */
public class LocalLogger extends BaseLogger {
    private static final LocalLogger global = new GlobalLogger();

    /** The process's logger, which writes to every sink. */
    public static LocalLogger getLogger() {
        return global;
    }

    @Override
    public void info(String message, Object... args) {
        emit(Log.INFO, 0, null, null, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        emit(Log.WARN, 0, null, null, message, args);
    }
}
