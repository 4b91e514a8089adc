/*
 * A mutable holder for one log record: one plain field per attribute, each with a getter and
 * setter, and a static entry to a separate builder.
 */
package logger;

import java.util.List;

/**
 * One log line with where and when it was written.
 */
public class LogEvent {
    private long timestamp;
    private String appId;
    /**
     * level is a bare int with no range check; nothing here limits it to the platform's log
     * priorities.
     */
    private int level;
    private int code;
    /**
     * The tags list is stored and returned as the same reference, so a change made through either
     * side shows up on both.
     */
    private List<String> tags;
    private String message;
    private String threadName;
    private Throwable throwable;

    /**
     * Each call returns a new builder, so builders share no state through this method.
     */
    public static LogEventBuilder builder() {
        return new LogEventBuilder();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
