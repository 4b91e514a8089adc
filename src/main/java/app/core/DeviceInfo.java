/*
 * Accepts a context in its constructor but stores nothing and has no methods.
 */
package app.core;

import android.content.Context;

public final class DeviceInfo {
    public DeviceInfo(Context context) {
    }
}
