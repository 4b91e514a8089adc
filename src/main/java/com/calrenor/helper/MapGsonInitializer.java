package com.calrenor.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MapGsonInitializer extends Lambda<Gson> implements Function0<Gson> {
    public static final com.calrenor.helper.MapGsonInitializer INSTANCE = new com.calrenor.helper.MapGsonInitializer();

    MapGsonInitializer() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return (new GsonBuilder()).excludeFieldsWithModifiers(new int[]{16, 8, 128, 64}).registerTypeAdapter(Map.class, new GsonHelper.MapTypeAdapter()).create();
    }
}
