/*
 * Lazily creates one manager per process, which starts an IdClient and records the id that the
 * client reports through its callback. getId prefers the static overrideId and otherwise returns
 * that reported id, which stays null until the callback has run.
 */
package device.ids.Pgl;

import android.content.Context;
import android.os.Build;

public final class DeviceIdManager {
    public static String overrideId;
    private String fallbackId = null;
    private IdClient idClient;

    private static volatile DeviceIdManager instance;
    public static volatile boolean enabled = true;

    private DeviceIdManager(Context context) {
        try {
            this.idClient = new IdClient(new IdClient.Callback() {
                @Override
                public final void onIdReceived(String id) {
                    DeviceIdManager.this.fallbackId = id;
                }
            });
            // The client is started only when enabled is true and the SDK level is at most S_V2,
            // so on newer releases fallbackId stays null unless overrideId is set.
            if (enabled && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                this.idClient.start(context);
            }
        } catch (Throwable unused) {
            // A failure while building or starting the client is absorbed here, so construction
            // still completes and getId can return null.
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]);
        }
    }

    public static DeviceIdManager getInstance(Context context) {
        // Double-checked locking on the volatile field: the unlocked check skips the lock once an
        // instance exists, and the second check stops two threads from both building one. The
        // Context passed to later calls is ignored.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        return instance;
    }

    public final String getId() {
        String str = overrideId;
        return str != null ? str : this.fallbackId;
    }
}
