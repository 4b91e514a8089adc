/*
 * Static key-value helpers over the default MMKV instance; each getter returns the given default
 * when the key is absent, and MMKV must be initialized before this class loads.
 */
package com.calrenor.helper;

import com.tencent.mmkv.MMKV;

public class MmkvPrefs {
    private static final MMKV mmkv = MMKV.defaultMMKV();

    public MmkvPrefs() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static void putString(String key, String value) {
        mmkv.encode(key, value);
    }
}
