/*
 * Finds the current application object by reflection on the platform's ActivityThread.
 */
package device.ids.Pgl;

import android.content.Context;

/** The running application's context, as the platform knows it. */
final class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();

    static ContextHolder getInstance() {
        return instance;
    }

    Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure yields null, so callers must handle a missing context.
            return null;
        }
    }
}
