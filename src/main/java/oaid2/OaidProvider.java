/*
 * Contract for a named source that checks whether it supports a given Context and then fetches an
 * OaidResult, which holds the oaid string and a track-limit flag.
 */
package oaid2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OaidProvider {
    String getName();

    boolean isSupported( Context context);


    /**
     * Callers must handle a null result as well as an unsupported provider.
     */
    @Nullable
    OaidResult fetchOaid(@NonNull Context context);

    class OaidResult {
        public String oaid;
        public boolean trackLimit;

        @Override
        public String toString() {
            return "Result{" +
                    "oaid='" + oaid + '\'' +
                    ", isTrackLimit=" + trackLimit +
                    '}';
        }
    }
}
