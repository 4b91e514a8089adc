package com.bytedance.applog.store.kv;

/** Stand-in for the AppLog SDK's key-value store settings (not served by any registry). */
public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig("applog_stats");

    private final String name;

    public KVStoreConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
