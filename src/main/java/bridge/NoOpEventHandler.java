package bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * The event handler a sender falls back to: it does nothing with the events.
 */
public final class NoOpEventHandler implements Function<SparseArray<Object>, Object> {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    private NoOpEventHandler() {
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        return null;
    }
}
