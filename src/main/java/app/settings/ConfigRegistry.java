/*
 * Declares no methods, so any class can implement it as a marker.
 */
package app.settings;

public interface ConfigRegistry {
}
