package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle SDK's value set (not served by any registry): values read by key. */
public interface ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
