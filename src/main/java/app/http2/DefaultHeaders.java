/*
 * Empty subclass of HeaderMap; it inherits the map-backed header storage unchanged.
 */
package app.http2;

public class DefaultHeaders extends HeaderMap {
}
