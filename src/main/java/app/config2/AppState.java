/*
 * Holds the process-wide static state used by crash reporting: app context, start time, channel,
 * report session, config store and plugin registry. initialize records the start time and context,
 * builds the report session from the config source, then marks the state initialized. Device info
 * is built lazily from the stored context, so getDeviceInfo before initialize would pass a null
 * context.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.core.ConfigStore;
import app.core.DeviceInfo;
import app.core.ReportSession;

public final class AppState {

    private static Context appContext;

    private static long startTime;
    private static String channel = "default";
    @SuppressLint("StaticFieldLeak")
    private static ReportSession reportSession;
    /**
     * Created when the class loads, so the store and registry are usable before initialize runs.
     */
    private static ConfigStore configStore = new ConfigStore();
    private static PluginRegistry registry = new PluginRegistry();

    private static volatile ConcurrentHashMap<Integer, String> errorMessages;
    private static volatile String processName;
    private static volatile DeviceInfo deviceInfo = null;
    private static volatile int versionCode;
    private static boolean initialized = false;

    /**
     * 初始化状态
     * Initialize app state with config source
     */
    static void initialize(Context appContext, ConfigSource configSource) {
        // Wall-clock milliseconds, as returned by getStartTime.
        AppState.startTime = System.currentTimeMillis();
        AppState.appContext = appContext;
        // Each call replaces the session with one built from the given context and config source.
        reportSession = new ReportSession(appContext, configSource);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static int getVersionCode() {
        return versionCode;
    }
    public static Context getAppContext() {
        return appContext;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static ConcurrentHashMap<Integer, String> getErrorMessages() {
        return errorMessages;
    }

    public static String getProcessName() {
        return processName;
    }

    /**
     * Double-checked locking on the volatile field makes callers share a single DeviceInfo built
     * on first request.
     */
    public static DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            synchronized (AppState.class) {
                if (deviceInfo == null) deviceInfo = new DeviceInfo(appContext);
            }
        }
        return deviceInfo;
    }

    public static ConfigStore getConfigStore() {
        return configStore;
    }

    public static ReportSession getReportSession() {
        return reportSession;
    }

    public static PluginRegistry getRegistry() {
        return registry;
    }

    /**
     * 获取渠道
     * Get current release channel. Defaults to "default".
     */
    public static String getChannel() {
        return channel;
    }
}
