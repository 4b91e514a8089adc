package app.config;

import androidx.annotation.Nullable;

/**
 * Provider for getting MAC address.
 */
public interface MacProvider {
    /**
     * The result may be null, so callers must handle a missing address.
     */
    @Nullable
    String getMac();
}
