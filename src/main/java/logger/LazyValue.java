/*
 * Computes its value on the first get under double-checked locking. Arguments to later calls are
 * ignored, and a null result is computed again on the next call.
 */
package logger;

public abstract class LazyValue<T> {
    private volatile T value;

    protected abstract T compute(Object... args);

    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(args);
                }
            }
        }
        return value;
    }
}
