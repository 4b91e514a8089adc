/*
 * Receives reported JSON data, possibly null, and a flush signal.
 */
package app.config;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface Reporter {
    void onReport(@Nullable JSONObject datum);
    void onFlush();
}
