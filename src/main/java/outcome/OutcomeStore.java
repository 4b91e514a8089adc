/*
 * Persists a named boolean flag through the app's MMKV preference wrapper.
 */
package outcome;

import com.calrenor.helper.MmkvPrefs;

public final class OutcomeStore {

    public static void setFlag(String key, boolean value) {
        MmkvPrefs.putBoolean(key, value);
    }
}
