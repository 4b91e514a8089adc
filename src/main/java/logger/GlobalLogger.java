/*
 * Logs without an appId. Binding is refused with a warning, and each event goes to every registry
 * listener and then to the sinks registered under every appId.
 */
package logger;

import java.util.Iterator;
import java.util.List;

public final class GlobalLogger extends LocalLogger {

    @Override
    public void bindAppId(String appId) {
        // Does not call the base bind, so no appId is stored and this logger is never put in the
        // appId map.
        warn("You should not set appId on global logger instance");
    }

    @Override
    protected void emit(int level, int code, List<String> tags, Throwable throwable, String message, Object... args) {

        if (LogRegistry.hasNoSinks()) {
            return;
        }

        LogEvent logEvent = LogEvent.builder()
                .withLevel(level)
                .withCode(code)
                .withThreadName(Thread.currentThread().getName())
                .withThrowable(throwable)
                .withTags(mergeTags(tags))
                .withMessage(formatMessage(message, args))
                .build();
        LogRegistry.dispatch(logEvent);
        Iterator<LogSink> iterator = LogRegistry.sinkIterator();
        while (iterator.hasNext()) {
            iterator.next().write(logEvent);
        }
    }
}
