/*
 * A lazily created singleton that keeps the first context it gets and joins build fields and the
 * package name into one slash-separated line.
 */
package device.ids.Pgl;

import android.content.Context;
import android.os.Build;

/** The device's description as one line. */
final class DeviceInfoProvider {
    private static DeviceInfoProvider instance;
    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context;
    }

    static synchronized DeviceInfoProvider getInstance(Context context) {
        // Only the first call's context is kept; later calls ignore their argument.
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    String getInfo() {
        return Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" + context.getPackageName();
    }
}
