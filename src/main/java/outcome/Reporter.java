/*
 * Packs a screen outcome's fields into a JSON object and hands it, with the event name and level,
 * to AppLog.onEvent.
 */
package outcome;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppLog;

public final class Reporter {

    /**
     * Sends a screen's outcome to the analytics front, AppLog, as an event with its details.
     */
    public static void report(String eventName, String category, String label, int value, String page, String source,
                              boolean success, int level) {
        JSONObject params = new JSONObject();
        try {
            params.put("category", category);
            params.put("label", label);
            params.put("value", value);
            params.put("page", page);
            params.put("source", source);
            // The success flag picks SUCCESS or FAIL, and only that value's label text goes into
            // the event.
            params.put("outcome", (success ? Outcomes.Outcome.SUCCESS : Outcomes.Outcome.FAIL).label);
        } catch (JSONException e) {
            // A JSON failure becomes an unchecked exception, so no event is sent with partial
            // details.
            throw new IllegalStateException(e);
        }
        AppLog.onEvent(eventName, params, level);
    }
}
