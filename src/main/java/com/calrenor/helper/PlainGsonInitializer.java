package com.calrenor.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlainGsonInitializer extends Lambda<Gson> implements Function0<Gson> {
    public static final com.calrenor.helper.PlainGsonInitializer INSTANCE = new com.calrenor.helper.PlainGsonInitializer();

    PlainGsonInitializer() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return (new GsonBuilder()).excludeFieldsWithModifiers(new int[]{16, 8, 128, 64}).create();
    }
}
