/*
 * Keeps a reference to the SparseArray and builds a ValueSet that reads it on every call, so later
 * changes show through. Each getter returns a fallback instead of throwing.
 */
package bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Reads a SparseArray of event values as a ValueSet.
 */
public final class SparseValueSets {
    private final SparseArray<Object> values;

    private SparseValueSets(SparseArray<Object> values) {
        this.values = values;
    }

    public static SparseValueSets from(SparseArray<Object> values) {
        return new SparseValueSets(values);
    }

    public ValueSet build() {
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = values.get(key);
                // Any Number is narrowed, so a Long 5L gives 5. A missing key or a non-number
                // gives 0.
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public boolean booleanValue(int key) {
                Object value = values.get(key);
                // Only a stored Boolean true gives true; the string "true" gives false.
                return value instanceof Boolean && (Boolean) value;
            }

            @Override
            public String stringValue(int key) {
                Object value = values.get(key);
                return value != null ? value.toString() : null;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = values.get(key);
                // Gives null instead of throwing ClassCastException for an absent value or a
                // different type.
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
