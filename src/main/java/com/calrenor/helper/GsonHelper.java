/*
 * Converts JSON through two lazily built Gson instances, a map-aware one for reading and a plain
 * one for writing. Each instance is created by its initializer object on first use and then
 * reused. fromJson and toJson catch any exception, print its stack trace and return null, so
 * callers must handle a null result. MapTypeAdapter walks the token stream recursively to build
 * nested maps, lists and scalar values.
 */
package com.calrenor.helper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.strings.StringMixer;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.LinkedTreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GsonHelper {

    /**
     * Kotlin lazy runs each initializer at most once, on the first getValue; mapGsonLazy serves
     * reading and plainGsonLazy serves writing.
     */
    private static final Lazy mapGsonLazy = LazyKt.lazy(MapGsonInitializer.INSTANCE);
    private static final Lazy plainGsonLazy = LazyKt.lazy(PlainGsonInitializer.INSTANCE);

    public static final GsonHelper INSTANCE = new GsonHelper();

    private GsonHelper() {
    }

    private Gson getMapGson() {
        Object value = mapGsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringMixer.mix("", ""));
        return (Gson) value;
    }

    private Gson getPlainGson() {
        Object value = plainGsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringMixer.mix("", ""));
        return (Gson) value;
    }

    /**
     * When clazz is Map, reading goes through MapTypeAdapter, so whole numbers come back as Long;
     * any parse failure yields null.
     */
    public final <T> T fromJson(String json, Class<T> clazz) {
        T result = null;
        Intrinsics.checkNotNullParameter(json, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(clazz, StringMixer.mix("", ""));
        try {
            result = getMapGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writing uses the plain Gson because MapTypeAdapter writes nothing; the result is null if
     * serialization throws.
     */
    public final String toJson(Object obj) {
        String result = null;
        Intrinsics.checkNotNullParameter(obj, StringMixer.mix("", ""));
        try {
            result = getPlainGson().toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Reads maps and lists as plain collections, turning whole numbers into longs.
     * Writing is not supported and does nothing.
     */
    public static final class MapTypeAdapter extends TypeAdapter<Object> {
        @Override
        public Object read(JsonReader reader) throws IOException {
            Intrinsics.checkNotNullParameter(reader, StringMixer.mix("", ""));

            // peek picks the branch without consuming a token; each branch then consumes exactly
            // one complete value, which keeps the recursive calls aligned with the stream.
            JsonToken token = reader.peek();
            if (token == null) {
                throw new IllegalStateException();
            }
            Object result;
            switch (token) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    Intrinsics.checkNotNullExpressionValue(name, StringMixer.mix("", ""));
                    // The recursive call consumes the whole value for this name, however deeply it
                    // nests.
                    Object value = this.read(reader);
                    map.put(name, value);
                }

                reader.endObject();
                result = map;
                break;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    Object element = this.read(reader);
                    list.add(element);
                }

                reader.endArray();
                result = list;
                break;
            case STRING:
                result = reader.nextString();
                break;
            case NUMBER:
                // Example: 3 reads as 3.0, casts to 3, compares equal and becomes Long 3; 2.5
                // casts to 2, differs and stays Double 2.5.
                double number = reader.nextDouble();
                // values above the long range stay doubles
                if (number > Long.MAX_VALUE) {
                    return number;
                }
                long whole = (long) number;
                result = number == whole ? (Object) Long.valueOf(whole) : Double.valueOf(number);
                break;
            case BOOLEAN:
                result = reader.nextBoolean();
                break;
            case NULL:
                reader.nextNull();
                result = null;
                break;
            // Tokens such as END_OBJECT, END_ARRAY, NAME or END_DOCUMENT cannot start a value
            // here.
            default:
                throw new IllegalStateException();
            }
            return result;
        }

        @Override
        public void write(JsonWriter writer, Object value) {
            Intrinsics.checkNotNullParameter(writer, StringMixer.mix("", ""));
        }
    }
}
