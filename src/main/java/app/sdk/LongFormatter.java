package app.sdk;

/** Writes a number as the decimal text the page reads. */
final class LongFormatter {
    String format(long value) {
        return Long.toString(value);
    }
}
