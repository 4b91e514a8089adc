/*
 * Lazily created singleton that holds one SessionResult shared by every caller. submit adds
 * reports to that result under the instance lock.
 */
package app.session;

import org.json.JSONObject;

public class SessionManager {

    private static SessionManager instance = null;
    private final SessionResult result = new SessionResult();

    private SessionManager() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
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
        return result;
    }

    /**
     * Keeps a submitted report with the session's results.
     */
    public synchronized void submit(JSONObject report) {
        // getResult hands out the same object without locking, so outside reads of this collection
        // are not covered by this lock.
        result.getReports().add(report);
    }
}
