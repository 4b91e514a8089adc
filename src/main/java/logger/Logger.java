/*
 * Logging contract that binds an app id and logs info or warning lines with arguments.
 */
package logger;

public interface Logger {
    void bindAppId(String appId);

    void info(String message, Object... args);

    void warn(String message, Object... args);
}
