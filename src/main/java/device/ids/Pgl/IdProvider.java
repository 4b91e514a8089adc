/*
 * A lazily created singleton holding the first context passed in; it reads two telephony ids
 * through TelephonyIds and can log both at info level.
 */
package device.ids.Pgl;

import android.content.Context;
import android.util.Log;

/** The device's telephony ids. */
final class IdProvider {
    private static IdProvider instance;
    private final Context context;

    private IdProvider(Context context) {
        this.context = context;
    }

    static synchronized IdProvider getInstance(Context context) {
        // Later calls return this instance and ignore their context argument.
        if (instance == null) {
            instance = new IdProvider(context);
        }
        return instance;
    }

    String getPrimaryId() {
        return TelephonyIds.getTelephonyId(context);
    }

    String getSecondaryId() {
        return TelephonyIds.getSecondaryTelephonyId(context);
    }

    /** Reports both ids to the platform log. */
    void report() {
        // Both ids are read again on each call, so the line shows their values at call time.
        Log.i("IdProvider", "ids " + getPrimaryId() + " / " + getSecondaryId());
    }
}
