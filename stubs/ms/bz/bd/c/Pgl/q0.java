package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the security SDK's client registry: showing a config starts a client handle for its
 * client id, which can then be got and removed.
 */
public final class q0 {
    private static final Map<String, p0> clients = new ConcurrentHashMap<>();

    /** What a client handle answers. */
    public interface pgla {
        Map<String, String> OooO00o(String clientId, byte[] body);

        void OooO0O0(String clientId);

        void OooO0OO(String clientId);
    }

    public static p0 OooO0O0(String clientId) {
        return clients.get(clientId);
    }

    public static boolean OooO0o0(Context context, pblv config) {
        if (config == null || config.clientId == null || config.clientId.isEmpty()) return false;
        clients.put(config.clientId, new p0(config));
        return true;
    }

    public static void OooO0Oo(String clientId) {
        clients.remove(clientId);
    }
}
