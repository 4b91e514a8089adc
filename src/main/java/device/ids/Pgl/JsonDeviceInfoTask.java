/*
 * A TaskRegistry task that returns the JSON from JsonInfoProvider as a string. A provider that is
 * not available, a null JSON object and any exception all give an empty string rather than null,
 * so callers always get a String.
 */
package device.ids.Pgl;

import org.json.JSONObject;

final class JsonDeviceInfoTask extends TaskRegistry.Task {
    @Override
    public final Object run(long time, String key, Object argument) {
        try {
            JsonInfoProvider provider = JsonInfoProvider.getInstance();
            if (provider.isAvailable()) {
                JSONObject json = provider.getJson();
                if (json != null) {
                    return json.toString();
                }
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }
}
