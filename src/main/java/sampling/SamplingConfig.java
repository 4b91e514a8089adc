/*
 * A final class with no fields or methods of its own.
 */
package sampling;

public final class SamplingConfig {
}
