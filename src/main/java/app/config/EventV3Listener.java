/*
 * Single callback that receives an event name with its optional JSON parameters.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Listener for v3 events.
 */
public interface EventV3Listener {
    void onEventV3(@NonNull String eventName, @Nullable JSONObject params);
}
