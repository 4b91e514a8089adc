/*
 * Formats messages with positional {} placeholders, stamps them with this logger's tags and bound
 * appId, and hands the resulting event to the registry. Binding an appId records the logger in a
 * shared static map, so forAppId can find it from anywhere. Emitting does nothing while the
 * registry has neither listeners nor sinks. Otherwise the event goes to every listener and then to
 * the sink registered under this logger's appId, if there is one.
 */
package logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志类核心实现
 * 1. 支持通过appId获取对应的logger
 */
public abstract class BaseLogger implements Logger {

    // appId 到已绑定 logger 的映射
    private static final Map<String, Logger> loggers = new ConcurrentHashMap<>();

    private final List<String> tags = new ArrayList<>();
    private String appId;

    public BaseLogger() {
        // Each instance starts with one tag built from its hash code, and mergeTags puts this tag
        // first in every event.
        tags.add("logger@" + hashCode());
    }

    public static Logger forAppId(String appId) {
        // Returns null when no logger has been bound to that appId.
        return loggers.get(appId);
    }

    @Override
    public void bindAppId(String appId) {
        this.appId = appId;
        // A later bind with the same appId replaces the earlier logger in the shared map.
        loggers.put(appId, this);
        info("Current logger bind to appId {}", appId);
    }

    private String stringify(Object object) {
        return object != null ? object.toString() : "";
    }

    protected String formatMessage(String message, Object... args) {
        try {
            StringBuilder stringBuilder = new StringBuilder();

            if (args == null || args.length == 0 || !message.contains("{}")) {
                stringBuilder.append(message);
            } else {
                int argsIdx = 0;
                int length = message.length();
                for (int i = 0; i < length; i++) {
                    char current = message.charAt(i);
                    char nextCh = ' ';
                    if (i < length - 1) {
                        nextCh = message.charAt(i + 1);
                    }

                    if (current == '{' && nextCh == '}') {
                        if (argsIdx < args.length) {
                            stringBuilder.append(stringify(args[argsIdx]));
                            argsIdx++;
                        }
                        // The closing brace is skipped even when the arguments have run out. For
                        // example, "a {} b {}" with the single argument "x" yields "a x b ", and
                        // any extra arguments are dropped.
                        i++;
                    } else {
                        stringBuilder.append(current);
                    }
                }
            }
            return stringBuilder.toString();
        } catch (Throwable ignored) {
            // ignore
        }

        // Any failure while formatting, such as a null message with non-empty arguments, falls
        // back to the raw message.
        return message;
    }

    protected List<String> mergeTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            List<String> withTags = new ArrayList<>();
            withTags.addAll(this.tags);
            withTags.addAll(tags);
            return withTags;
        } else {
            // Returns the instance's own list, not a copy, when no extra tags are given.
            return this.tags;
        }
    }

    protected void emit(int level, int code, List<String> tags, Throwable throwable, String message, Object... args) {
        if (LogRegistry.hasNoSinks()) {
            return;
        }

        LogEvent logEvent = LogEvent.builder()
                .withAppId(appId)
                .withLevel(level)
                .withCode(code)
                .withThreadName(Thread.currentThread().getName())
                .withThrowable(throwable)
                .withTags(mergeTags(tags))
                .withMessage(formatMessage(message, args))
                .build();
        LogRegistry.dispatch(logEvent);
        LogSink current = LogRegistry.getSink(appId);
        if (current != null) {
            current.write(logEvent);
        }
    }
}
