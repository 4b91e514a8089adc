package device.ids.Pgl;

import android.content.Context;

final class DeviceInfoTask extends TaskRegistry.Task {
    @Override
    public final Object run(long j, String str, Object obj) {
        Context context = ContextHolder.getInstance().getContext();
        return DeviceInfoProvider.getInstance(context).getInfo();
    }
}
