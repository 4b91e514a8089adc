/*
 * Empty deprecated marker interface with no methods to implement.
 */
package app.config;

@Deprecated
public interface LegacyMarker {}
