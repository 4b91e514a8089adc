package app.settings2;

import app.settings.AppLogProvider;
import app.settings.ConfigRegistry;

/**
 * SdkSettings contains more flexible configurations for SDK behavior.
 * All flags are enabled by default except debug.
 */
public final class SdkSettings {
    /**
     * Nothing in this class assigns these fields after construction, so the getters always return
     * these starting values: debug false, the rest true.
     */
    private boolean logEnabled = true;
    private boolean autoTrack = true;
    private boolean sendEnabled = true;
    private boolean debug;

    public final boolean isLogEnabled() {
        return logEnabled;
    }

    public final ConfigRegistry getPolicy() {
        return null;
    }

    public final AppLogProvider getSettingsProvider() {
        return null;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final boolean isAutoTrack() {
        return autoTrack;
    }

    public final boolean isSendEnabled() {
        return sendEnabled;
    }
}
