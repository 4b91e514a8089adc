package app.metrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class EventJson {

    /**
     * Copies every key of source into target, replacing same-named keys, and returns target.
     */
    public static JSONObject merge(JSONObject target, JSONObject source) throws JSONException {
        if (source != null) {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, source.opt(key));
            }
        }
        return target;
    }

    /**
     * A copy of the object as it is now, so later changes to it are not seen.
     */
    public static JSONObject convert(JSONObject source) {
        try {
            return merge(new JSONObject(), source);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
