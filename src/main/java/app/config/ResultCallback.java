/*
 * Delivers a Result that wraps one nullable string value. onResult is annotated AnyThread, so
 * implementations must cope with being called from any thread.
 */
package app.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callback to receive a Result object
 */
public interface ResultCallback {
    final class Result {
        @Nullable
        public final String value;

        public Result(@Nullable String value){
            this.value = value;
        }
    }

    @AnyThread
    void onResult(@NonNull Result result);
}
