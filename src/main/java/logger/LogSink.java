/*
 * A destination that receives each finished log event through one write call.
 */
package logger;

public interface LogSink {
    void write(LogEvent event);
}
