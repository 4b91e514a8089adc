/*
 * Declares the operations AppLog forwards to: start with a context, config and activity, identity
 * getters and setters, the debug flag, headers, sending events with a level, filters and the event
 * callback.
 */
package app.config;

import app.upload.UploadCallback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface AppLogDelegate {
    void setUserUniqueId(@NonNull String userId);
    @NonNull
    String getDid();
    @NonNull
    String getAppId();
    String getUuid();
    boolean isStarted();
    boolean isDebugMode();
    void setDebugModeFlag(boolean debugMode);

    void setAbTestKey(@Nullable String key);

    /**
     * AppLog.init calls this after it replaces an empty user id in the config.
     */
    void start(@NonNull Context context, @NonNull AppConfig config, Activity activity);

    Context getContext();

    void setHeader(String key, Object value);

    void sendEvent(@NonNull String eventName, @Nullable JSONObject params, int level);

    void addEventFilter(UploadCallback filter);

    void setEventCallback(AppLogCallback appLogCallback);
}
