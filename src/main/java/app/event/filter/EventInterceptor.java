package app.event.filter;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventBasicData;

import org.json.JSONObject;

/**
 * Each event passes through intercept with its flags. Name, event and basic data are never null.
 */
public interface EventInterceptor {
    int getPriority();

    /**
     * Intercept the event
     *
     * @param eventName event name
     * @param event     event parameters
     * @param basicData basic data
     * @return filter result
     */
    FilterDecision intercept(int flags, @NonNull String eventName, @NonNull JSONObject event, @NonNull EventBasicData basicData);
}
