/*
 * Maps an appId to its registry instance, and gives null when Strings.isEmpty reports the id
 * empty.
 */
package app.config;

import androidx.annotation.Nullable;

import app.impl.AppLogRegistry;
import app.impl.Strings;

public final class DelegateFactory {
    @Nullable
    public static AppLogDelegate createDelegate(String appId) {
        return Strings.isEmpty(appId)? null : AppLogRegistry.getInstance(appId);
    }
}
