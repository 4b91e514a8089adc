package attribution;

import app.config.AppLog;
import app.config.Level;

/**
 * Attribution for the game: its role id and events go to the analytics front, AppLog.
 */
public final class AttributionTracker {
    private static final AttributionTracker instance = new AttributionTracker();

    public static AttributionTracker getInstance() {
        return instance;
    }

    public void setRoleId(String roleId) {
        AppLog.setUserId(roleId);
    }

    public void trackEvent(String eventName) {
        AppLog.onEvent(eventName, null, Level.L0.code);
    }
}
