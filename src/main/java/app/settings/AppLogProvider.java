/*
 * A marker type that declares no methods, so implementing it adds nothing.
 */
package app.settings;

public interface AppLogProvider {
}
