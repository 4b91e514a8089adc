package device.ids.Pgl;

import android.content.Context;

/** Reads the device id off the calling thread and hands it to its callback. */
final class IdClient {
    private final Callback callback;

    interface Callback {
        void onIdReceived(String id);
    }

    IdClient(Callback callback) {
        this.callback = callback;
    }

    void start(Context context) {
        new Thread(() -> {
            String id = new ReflectiveIdReader(context).queryId();
            if (id != null) {
                callback.onIdReceived(id);
            }
        }, "device-id").start();
    }
}
