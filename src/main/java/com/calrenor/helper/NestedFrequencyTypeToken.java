/*
 * Captures the nested map type so Gson parses waterFall with Integer inner values.
 */
package com.calrenor.helper;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class NestedFrequencyTypeToken extends TypeToken<Map<String, ? extends Map<String, ? extends Integer>>> {
    NestedFrequencyTypeToken() {
    }
}
