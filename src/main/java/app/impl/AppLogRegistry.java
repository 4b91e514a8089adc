/*
 * Hands out one DefaultAppLog per app id, cached in a static map; the method is synchronized, so
 * concurrent first calls for an id still create only one.
 */
package app.impl;

import java.util.HashMap;
import java.util.Map;

import app.config.AppLogDelegate;

public final class AppLogRegistry {
    private static final Map<String, AppLogDelegate> delegates = new HashMap<>();

    /**
     * One delegate per app id, made on first ask.
     */
    public static synchronized AppLogDelegate getInstance(String appId) {
        AppLogDelegate delegate = delegates.get(appId);
        if (delegate == null) {
            delegate = new DefaultAppLog(appId);
            delegates.put(appId, delegate);
        }
        return delegate;
    }
}
