package app.session;

public class SessionManager {

    private static SessionManager instance = null;

    private SessionManager() {
    }

    /**
     * Synchronized so concurrent first calls share one lazily created instance.
     */
    synchronized public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public SessionState getSessionState() {
        return null;
    }

    public SessionResult getResult() {
        return null;
    }
}
