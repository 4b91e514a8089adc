/*
 * The two possible results an event interceptor returns from intercept.
 */
package app.event.filter;

public enum FilterDecision {
    ACCEPT,
    DENY
}
