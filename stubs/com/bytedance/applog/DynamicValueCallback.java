package com.bytedance.applog;

/** Stand-in for the AppLog SDK's type (not served by any registry): a value asked for when it is needed. */
public interface DynamicValueCallback<T> {
    T getValue();
}
