/*
 * Static forwarder to Logger. warn logs through Logger.error, and logException uses the fixed tag
 * AuthLog.
 */
package app.util;

/** The login's log, over Logger. */
public final class AuthLog {

    public static void info(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }

    public static void logException(Throwable throwable) {
        Logger.error("AuthLog", throwable);
    }
}
