package app.memory;

import android.content.Context;
import android.util.Log;

public final class EventTracker {

    /** Notes that an event of the type happened on the named thread. */
    public static void track(Context context, String type, String threadName) {
        Log.i("EventTracker", type + " event on thread " + threadName + " in " + context.getPackageName());
    }
}
