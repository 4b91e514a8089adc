/*
 * Fills one LogEvent through chained setters and stamps it with the current time when the builder
 * is created.
 */
package logger;

import java.util.List;

public class LogEventBuilder {

    /**
     * build returns this same object every time, so setters called after build change the event
     * already returned; use one builder per event.
     */
    private final LogEvent event;

    /**
     * The time is taken when the builder is created, not when build is called; withTimestamp can
     * overwrite it.
     */
    public LogEventBuilder() {
        event = new LogEvent();
        // 默认赋值时间戳
        withTimestamp(System.currentTimeMillis());
    }

    public LogEventBuilder withTimestamp(long timestamp) {
        event.setTimestamp(timestamp);
        return this;
    }

    public LogEventBuilder withAppId(String appId) {
        event.setAppId(appId);
        return this;
    }

    public LogEvent build() {
        return event;
    }

    public LogEventBuilder withLevel(int level) {
        this.event.setLevel(level);
        return this;
    }

    public LogEventBuilder withCode(int code) {
        this.event.setCode(code);
        return this;
    }

    public LogEventBuilder withTags(List<String> tags) {
        this.event.setTags(tags);
        return this;
    }

    public LogEventBuilder withMessage(String message) {
        this.event.setMessage(message);
        return this;
    }

    public LogEventBuilder withThreadName(String name) {
        this.event.setThreadName(name);
        return this;
    }

    public LogEventBuilder withThrowable(Throwable throwable) {
        this.event.setThrowable(throwable);
        return this;
    }
}
