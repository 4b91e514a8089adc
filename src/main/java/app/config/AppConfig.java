/*
 * Holds the settings for an analytics client: an app token and SDK channel fixed at construction,
 * plus many public fields that callers assign directly or through a few setters. Most getters
 * return a field unchanged. getDbName derives a database name from userId or the token, and
 * getUserId reads the override that setUserId writes. Some setters return this for chaining while
 * others return nothing, and setStrictMode is the only one that also notifies ConfigGuard.
 */
package app.config;

import sampling.SamplingConfig;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import common.ConfigGuard;
import common.Encryptor;
import common.FilterConfig;
import common.Strings;

public class AppConfig {

    public interface Interceptor {
    }

    /**
     * Fixed at construction and passed to Strings.encode by getDbName whenever userId is empty, so
     * it decides the default database file name.
     */
    public final String appToken; // final
    /**
     * The reference is final but the set itself is mutable, and getIgnoredEvents hands out this
     * same instance; the initial capacity of 4 only sizes the hash table and sets no limit.
     */
    public final Set<String> ignoredEvents = new HashSet<>(4); // final
    /**
     * Starts at KVStoreConfig.DEFAULT_CONFIG and getKvConfig returns it as is, so assigning null
     * here makes that getter return null.
     */
    public KVStoreConfig kvConfig = KVStoreConfig.DEFAULT_CONFIG;

    public String appName;
    public String appKey;
    public String reportUrl;
    public Encryptor encryptor;
    public String sdkVersion;
    public String regionCode;
    public boolean autoStart;
    public boolean autoLaunch;
    public String appChannel;
    public boolean debugMode;
    public String sdkLanguage;
    public String appRegion;
    /**
     * Replaced by setRegion with an EventParams built from an int type, and read back by
     * getRegion.
     */
    public EventParams region;
    public String hostUrl;
    public String appVersion;
    public int appVersionCode;
    public int osVersionCode;
    public int launchCount;
    public String deviceModel;
    public Account account;
    public Map<String, Object> extraParams;
    public boolean trackEnabled;
    public SamplingConfig eventConfig;
    public boolean fileEnabled;
    public List<String> domains;
    /**
     * Read only by getDbName, where a non-empty value becomes the whole database name; setUserId
     * never writes this field.
     */
    public String userId;
    /**
     * Written by setUserId for non-empty input and returned by getUserId, so it is null until such
     * a call.
     */
    public String userIdOverride;
    public String appLanguage;
    public boolean crashEnabled;
    public SSLSocketFactory sslSocketFactory;
    /**
     * The fields from here down carry defaults that hold until a caller overwrites them; most have
     * a matching getter, while a few are read only as public fields.
     */
    public boolean dataEnabled = true;
    public boolean mainProcessOnly = false;
    public int retryCount = 0;
    public boolean logEnabled = true;
    public boolean pageTrackEnabled = false;
    public boolean sessionEnabled = true;
    public boolean pageEnabled = true;
    public boolean clickEnabled = true;
    public boolean exposureEnabled = true;
    public boolean launchEnabled = true;
    public boolean crashTrack = false;
    public boolean sessionStart = false;
    public boolean immediateUpload = false;
    public boolean proxyEnabled = false;
    /**
     * Starts false and only markInitialized sets it; nothing in this class sets it back to false.
     */
    public boolean initialized = false;
    public boolean autoCollect = true;
    @Deprecated
    public String legacyDeviceId = null;
    @Deprecated
    public String legacyAppId = null;
    public boolean sendEnabled = true;
    public boolean migrateEnabled = false;
    public boolean ignoreTls = false;
    public boolean keepAlive = true;
    public boolean gzipEnabled = true;
    /**
     * Read through isFlushEnabled and written through setDdlFlushEnabled, not through getters
     * named after the field.
     */
    public boolean ddlFlushEnabled = true;
    public boolean pauseEnabled = false;
    public boolean reservedFlag = false;
    public boolean strictMode = false;
    public boolean compressEnabled = false;
    public boolean visualEnabled = false;
    public boolean alertEnabled = true;
    /**
     * Default 6, which getNetworkTimeout returns unchanged, so any unit conversion happens in the
     * code that reads it.
     */
    public int networkTimeout = 6;
    public boolean rangeEnabled = true;
    public boolean hybridEnabled = false;
    /**
     * Default 2000, which getFlushInterval returns without adjustment, so zero or negative values
     * pass through exactly as set.
     */
    public int flushInterval = 2000;
    public int batchSize = 0;
    /**
     * Both header sources are null by default: getLegacyHeaders returns this fixed map, and
     * getHeaderProvider returns a callback that supplies the map when it is invoked.
     */
    public Map<String, String> legacyHeaders = null;
    public DynamicValueCallback<Map<String, String>> headerProvider = null;
    public boolean autoPageTrack = true;
    public boolean reuseEnabled = true;
    public boolean sandboxMode = true;
    public boolean filterEnabled = true;
    /**
     * Not final, unlike appToken, but within this class only the constructor assigns it;
     * getSdkChannel returns it.
     */
    public String sdkChannelName;

    public int getNetworkTimeout() {
        return networkTimeout;
    }

    public boolean isDataEnabled() {
        return dataEnabled;
    }

    public AppConfig(@NonNull String appToken, @NonNull String sdkChannel) {
        this.appToken = appToken;
        this.sdkChannelName = sdkChannel;
    }

    /**
     * Sets initialized and returns this, so the call can end a setter chain; calling it again
     * changes nothing further.
     */
    public AppConfig markInitialized() {
        this.initialized = true;
        return this;
    }

    public Account getAccount() {
        return this.account;
    }

    public String getAppToken() {
        return this.appToken;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppLanguage() {
        return this.appLanguage;
    }

    public String getSdkLanguage() {
        return this.sdkLanguage;
    }

    public String getSdkChannel() {
        return this.sdkChannelName;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    public Encryptor getEncryptor() {
        return this.encryptor;
    }

    public String getDbName() {
        return TextUtils.isEmpty(this.userId)
                ? Strings.encode(this.appToken) + "@bd_tea_agent.db"
                : this.userId;
    }

    public int getFlushInterval() {
        return this.flushInterval;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public DynamicValueCallback<Map<String, String>> getHeaderProvider() {
        return this.headerProvider;
    }

    /**
     * domains has no default, so this returns null until the field is assigned.
     */
    @Nullable
    public List<String> getDomains() {
        return this.domains;
    }

    @Deprecated
    public Map<String, String> getLegacyHeaders() {
        return this.legacyHeaders;
    }

    public boolean isMainProcessOnly() {
        return this.mainProcessOnly;
    }

    public KVStoreConfig getKvConfig() {
        return this.kvConfig;
    }

    public Interceptor getInterceptor() {
        return null;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Returns the live set rather than a copy, so a caller's additions or removals are seen by
     * every later reader.
     */
    public Set<String> getIgnoredEvents() {
        return this.ignoredEvents;
    }

    public int getLaunchCount() {
        return this.launchCount;
    }

    public SecurityConfig getSecurityConfig() {
        return null;
    }

    public SamplingConfig getEventConfig() {
        return this.eventConfig;
    }

    public Marker getCrashConfig() {
        return null;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public FilterConfig getFilterConfig() {
        return null;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    @Deprecated
    public String getLegacyAppId() {
        return this.legacyAppId;
    }

    /**
     * Reads userIdOverride, not userId, so it returns null until setUserId has received a
     * non-empty value.
     */
    public String getUserId() {
        return this.userIdOverride;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public String getAppChannel() {
        return this.appChannel;
    }

    public MacProvider getEncryptConfig() {
        return null;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public int getAppVersionCode() {
        return this.appVersionCode;
    }

    public String getHostUrl() {
        return this.hostUrl;
    }

    public EventParams getRegion() {
        return this.region;
    }

    @Deprecated
    public String getLegacyDeviceId() {
        return this.legacyDeviceId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public int getOsVersionCode() {
        return this.osVersionCode;
    }

    public String getAppRegion() {
        return this.appRegion;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public boolean isPageTrackEnabled() {
        return this.pageTrackEnabled;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isSessionEnabled() {
        return this.sessionEnabled;
    }

    public boolean isIgnoreTls() {
        return this.ignoreTls;
    }

    public boolean isAutoCollect() {
        return this.autoCollect;
    }

    public boolean isTrackEnabled() {
        return this.trackEnabled;
    }

    public boolean isClickEnabled() {
        return this.clickEnabled;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean isCrashEnabled() {
        return this.crashEnabled;
    }

    public boolean isPauseEnabled() {
        return this.pauseEnabled;
    }

    public boolean isHybridEnabled() {
        return this.hybridEnabled;
    }

    public boolean isCrashTrack() {
        return this.crashTrack;
    }

    public boolean isProxyEnabled() {
        return this.proxyEnabled;
    }

    public boolean isSessionStart() {
        return this.sessionStart;
    }

    public boolean isPageEnabled() {
        return this.pageEnabled;
    }

    public AppConfig setLaunchEnabled(boolean enabled) {
        this.launchEnabled = enabled;
        return this;
    }

    public AppConfig setDataEnabled(boolean enabled) {
        this.dataEnabled = enabled;
        return this;
    }

    /**
     * Unlike the chainable setters, this returns void, so it cannot sit in the middle of a builder
     * chain; the same holds for setGzipEnabled and setDdlFlushEnabled.
     */
    public void setSessionEnabled(boolean enabled) {
        this.sessionEnabled = enabled;
    }

    @NonNull
    public AppConfig setAutoLaunch(boolean enabled) {
        this.autoLaunch = enabled;
        return this;
    }

    /**
     * ConfigGuard is notified after the field changes, so anything it reads from this config
     * sees the new strictMode.
     */
    public void setStrictMode(boolean enabled) {
        this.strictMode = enabled;
        ConfigGuard.notifyChanged(this);
    }

    public AppConfig setImmediateUpload(boolean enabled) {
        this.immediateUpload = enabled;
        return this;
    }

    public void setGzipEnabled(boolean enabled) {
        this.gzipEnabled = enabled;
    }

    @NonNull
    public AppConfig setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    /**
     * Null or empty input is ignored and the earlier override is kept, so this method cannot clear
     * the override. It returns this in both cases, so chaining still works.
     */
    public AppConfig setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            this.userIdOverride = userId;
        }

        return this;
    }

    /**
     * Builds a new EventParams from type on every call and drops the previous one.
     */
    public AppConfig setRegion(int type) {
        this.region = EventParams.createByType(type);
        return this;
    }

    public void setDdlFlushEnabled(boolean enabled) {
        this.ddlFlushEnabled = enabled;
    }

    public boolean isFlushEnabled() {
        return this.ddlFlushEnabled;
    }

    public boolean isLaunchEnabled() {
        return this.launchEnabled;
    }

    public boolean isFilterEnabled() {
        return this.filterEnabled;
    }

    public boolean isImmediateUpload() {
        return this.immediateUpload;
    }

    public boolean isExposureEnabled() {
        return this.exposureEnabled;
    }

    public boolean isGzipEnabled() {
        return this.gzipEnabled;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public boolean isSendEnabled() {
        return this.sendEnabled;
    }

    public boolean isReuseEnabled() {
        return this.reuseEnabled;
    }

    public boolean isVisualEnabled() {
        return this.visualEnabled;
    }

    public boolean isCompressEnabled() {
        return this.compressEnabled;
    }

    public boolean isMigrateEnabled() {
        return this.migrateEnabled;
    }

    public boolean isAlertEnabled() {
        return this.alertEnabled;
    }

    public boolean isSandboxMode() {
        return this.sandboxMode;
    }

    public boolean isAutoLaunch() {
        return this.autoLaunch;
    }

    public boolean isRangeEnabled() {
        return this.rangeEnabled;
    }

    public boolean isFileEnabled() {
        return this.fileEnabled;
    }

    public boolean isAutoPageTrack() {
        return this.autoPageTrack;
    }
}
