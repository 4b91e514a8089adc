/*
 * Static registry holding log sinks keyed by appId, plus a set of listener sinks that receive
 * every dispatched event. Loggers call hasNoSinks first to skip building events. They then
 * dispatch to the listeners and either look up or iterate the keyed sinks.
 */
package logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogRegistry {

    private static final Map<String, LogSink> sinks = new ConcurrentHashMap<>();
    private static final CopyOnWriteArraySet<LogSink> listeners = new CopyOnWriteArraySet<>();

    /**
     * 全局日志分发器，分发给每个监听的LogSink
     *
     * @param event 日志事件
     */
    public static void dispatch(LogEvent event) {
        if (event == null) {
            return;
        }

        if (listeners.isEmpty()) {
            return;
        }

        Iterator<LogSink> iterator = listenerIterator();
        while (iterator.hasNext()) {
            iterator.next().write(event);
        }
    }

    /**
     * 注册LogSink以接受日志通知
     *
     * @param appId   Log对应的标识
     * @param logSink 写入的实例
     */
    public static void registerSink(String appId, LogSink logSink) {
        // ConcurrentHashMap rejects a null appId or sink with an exception, and a second
        // registration for the same appId replaces the first.
        sinks.put(appId, logSink);
    }

    /**
     * 获取注册的接受者
     *
     * @param appId 接收者的appId
     * @return LogSink
     */
    public static LogSink getSink(String appId) {
        // A null or empty appId returns null without touching the map, which also avoids the map's
        // null-key exception.
        if (isValidKey(appId)) {
            return sinks.get(appId);
        }
        return null;
    }

    public static Iterator<LogSink> sinkIterator() {
        return sinks.values().iterator();
    }

    public static Iterator<LogSink> listenerIterator() {
        return listeners.iterator();
    }

    public static boolean hasNoSinks() {
        return listeners.isEmpty() && sinks.isEmpty();
    }

    private static boolean isValidKey(String appId) {
        return appId != null && appId.length() > 0;
    }
}
