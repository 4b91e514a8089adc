/*
 * Empty type with no state; SessionManager.getSessionState returns null rather than an instance.
 */
package app.session;

public class SessionState {
}
