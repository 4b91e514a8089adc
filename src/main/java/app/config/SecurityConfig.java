/*
 * A final class with no members; it holds no state.
 */
package app.config;

public final class SecurityConfig {
}
