package ms.bz.bd.c.Pgl;

import android.util.Log;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a security SDK client handle: it signs a request body with a digest of the client's
 * app key and the body, and logs the reports it is asked to make.
 */
public final class p0 implements q0.pgla {
    private final pblv config;

    p0(pblv config) {
        this.config = config;
    }

    @Override
    public Map<String, String> OooO00o(String clientId, byte[] body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-client-id", clientId);
        headers.put("x-app-key", config.appKey);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(config.appKey == null ? new byte[0] : config.appKey.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(body)) hex.append(String.format("%02x", b));
            headers.put("x-signature", hex.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return headers;
    }

    @Override
    public void OooO0O0(String clientId) {
        Log.i("SecuritySdk", "start " + clientId);
    }

    @Override
    public void OooO0OO(String clientId) {
        Log.i("SecuritySdk", "report " + clientId);
    }
}
