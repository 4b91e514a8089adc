package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the security SDK's client settings (not served by any registry). */
public class pblv {
    String clientId;
    String appKey;
    String appName;
    int formatId;
    final Map<String, String> extras = new HashMap<>();
    int timeout;
    String channel;
    String version;

    /** Builds the settings; T is the caller's own builder type, so its setters chain. */
    public static class pgla<T extends pgla<T>> extends pblv {
        protected pgla(String clientId, String appKey, String appName, int formatId) {
            this.clientId = clientId;
            this.appKey = appKey;
            this.appName = appName;
            this.formatId = formatId;
        }

        protected pgla<T> OooO0O0() {
            return this;
        }

        protected void OooO0OO(String key, String value) {
            extras.put(key, value);
        }

        protected void OooO0o0(int timeout) {
            this.timeout = timeout;
        }

        protected void OooO0o(String channel) {
            this.channel = channel;
        }

        protected void OooO0oO(String version) {
            this.version = version;
        }
    }
}
