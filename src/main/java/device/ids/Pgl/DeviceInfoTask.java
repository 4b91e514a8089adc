/*
 * A TaskRegistry task that ignores its arguments and returns the info from the DeviceInfoProvider
 * built for the context held by ContextHolder.
 */
package device.ids.Pgl;

import android.content.Context;

final class DeviceInfoTask extends TaskRegistry.Task {
    @Override
    public final Object run(long time, String key, Object argument) {
        Context context = ContextHolder.getInstance().getContext();
        return DeviceInfoProvider.getInstance(context).getInfo();
    }
}
