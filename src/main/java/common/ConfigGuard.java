package common;

import android.util.Log;

import app.config.AppConfig;

public final class ConfigGuard {

    /**
     * Told when a config changes; a change to a config that has already started takes no effect.
     */
    public static void notifyChanged(AppConfig config) {
        if (config.isInitialized()) {
            Log.w("ConfigGuard", "AppConfig changed after start; the change takes effect on the next start");
        }
    }
}
