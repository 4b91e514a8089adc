/*
 * Holds one process-wide AppLogDelegate, created when the class loads by createDefaultDelegate,
 * and offers static methods that pass calls straight to it. init must run before the delegate is
 * started. It is guarded by a lock on the class and the volatile initialized flag, so a second
 * call returns without starting again. The forwarding methods do not check that flag and reach the
 * delegate whether or not init has run.
 */
package app.config;

import app.upload.UploadCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.impl.DefaultAppLog;
import app.impl.Strings;

import org.json.JSONObject;

/**
 * Static entry point to the default {@link AppLogDelegate}.
 */
public final class AppLog {
    /**
     * Built once when the class loads; calling createDefaultDelegate later returns a separate
     * object, not this one.
     */
    public static final AppLogDelegate delegate = createDefaultDelegate();
    public static volatile boolean initialized;

    /**
     * 调用[{@linkplain AppLogDelegate#start(Context, AppConfig, Activity)}]
     *
     * @see AppLogDelegate#start(Context, AppConfig, Activity)
     */
    public static void init(@NonNull Context context, @NonNull AppConfig config, Activity activity) {
        synchronized (AppLog.class) {
            // The default instance may only be initialized once
            if (Strings.warnIf(initialized,
                    "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }
            // Set before start runs, so even if start throws, later init calls still see the flag
            // and stop.
            initialized = true;
            // TextUtils.isEmpty is true for null or length zero; in either case the caller's
            // config is changed to the fixed id before it is passed on.
            if (TextUtils.isEmpty(config.getUserId())) {
                config.setUserId("applog_stats");
            }
            delegate.start(context, config, activity);
        }
    }

    public static void setDebugMode(boolean debugMode) {
        delegate.setDebugModeFlag(debugMode);
    }

    public static void setUserId(@NonNull String userId) {
        delegate.setUserUniqueId(userId);
    }

    public static void onEvent(@NonNull String eventName, @Nullable JSONObject params, int level) {
        delegate.sendEvent(eventName, params, level);
    }

    public static void setCallback(AppLogCallback callback) {
        delegate.setEventCallback(callback);
    }

    public static void addEvent(UploadCallback filter) {
        delegate.addEventFilter(filter);
    }

    public static void setHeader(String key, Object value) {
        delegate.setHeader(key, value);
    }

    public static void setSessionId(@Nullable String sessionId) {
        delegate.setAbTestKey(sessionId);
    }

    /**
     * Get the Device ID from the delegate.
     *
     * @return The device ID.
     */
    @NonNull
    public static String getDeviceId() {
        return delegate.getDid();
    }

    public static AppLogDelegate getDelegate() {
        return delegate;
    }

    /**
     * The context of the delegate.
     *
     * @return The context.
     */
    public static Context getContext() {
        return delegate.getContext();
    }

    public static AppLogDelegate createDefaultDelegate() {
        return new DefaultAppLog();
    }
}
