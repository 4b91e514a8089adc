/*
 * An eagerly created singleton that describes the device as a JSON object of brand, model, SDK
 * level and package name.
 */
package device.ids.Pgl;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's description as JSON. */
final class JsonInfoProvider {
    private static final JsonInfoProvider instance = new JsonInfoProvider();

    static JsonInfoProvider getInstance() {
        return instance;
    }

    boolean isAvailable() {
        // getJson reads the package name from this same context, so a false answer here means
        // getJson cannot fill that field.
        return ContextHolder.getInstance().getContext() != null;
    }

    JSONObject getJson() throws JSONException {
        return new JSONObject()
                .put("brand", Build.BRAND)
                .put("model", Build.MODEL)
                .put("sdk_int", Build.VERSION.SDK_INT)
                .put("package", ContextHolder.getInstance().getContext().getPackageName());
    }
}
