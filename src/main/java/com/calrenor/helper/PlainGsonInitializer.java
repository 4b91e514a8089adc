/*
 * Builds GsonHelper's writing Gson with the same field exclusions as the map Gson but no custom
 * Map adapter, so maps serialize with Gson's defaults.
 */
package com.calrenor.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlainGsonInitializer extends Lambda<Gson> implements Function0<Gson> {
    public static final PlainGsonInitializer INSTANCE = new PlainGsonInitializer();

    PlainGsonInitializer() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return (new GsonBuilder()).excludeFieldsWithModifiers(Modifier.FINAL, Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE).create();
    }
}
