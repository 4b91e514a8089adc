/*
 * Three callbacks, for success, failure and retry, each given an optional JSON body.
 */
package app.config;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonEventHandler {
    void onSuccess(@Nullable JSONObject body);
    void onFailure(@Nullable JSONObject body);
    void onRetry(@Nullable JSONObject body);
}
