/*
 * Contract for recording one value together with optional JSON extras.
 */
package app.metrics;

import org.json.JSONObject;

public interface EventReporter {
    void report(Object value, JSONObject extras);
}
