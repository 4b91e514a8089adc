/*
 * Declares five callbacks, for event, value, session, page-view and config-update notices. An
 * implementer passed to AppLog.setCallback reaches the delegate's setEventCallback, and only
 * onPageView may throw JSONException.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogCallback {
    void onEvent(@NonNull String category, @NonNull String tag, @NonNull String label);
    void onEventValue(@NonNull String value, @NonNull String eventName);
    void onSession(boolean isActivated, @NonNull JSONObject sessionInfo);
    void onPageView(boolean isTop, @Nullable String from, @NonNull String page, @NonNull String category, @NonNull String tag, @NonNull String subTag, @NonNull String query) throws JSONException;
    void onConfigUpdated(boolean isHeader, @Nullable JSONObject header);
}
