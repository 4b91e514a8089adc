/*
 * Request priorities from lowest to highest; HttpTask treats a higher ordinal as more urgent.
 */
package app.http2;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
