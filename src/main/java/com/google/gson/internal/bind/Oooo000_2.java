package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * When writing, chooses between the declared-type adapter and an adapter for the value's runtime
 * class.
 */
final class Oooo000_2<T> extends TypeAdapter<T> {
  private final Gson OooO00o;
  private final TypeAdapter<T> OooO0O0;
  private final Type OooO0OO;

  Oooo000_2(Gson gson, TypeAdapter<T> delegateAdapter, Type declaredType) {
    this.OooO00o = gson;
    this.OooO0O0 = delegateAdapter;
    this.OooO0OO = declaredType;
  }

  // Uses the value's class when the declared type is a plain class or a type variable.
  private static Type OooO00o(Type current, Object value) {
    // Null values and parameterized types keep the declared type; for example, a field declared
    // Object that holds a String resolves to String.
    if (value != null && (current instanceof Class || current instanceof TypeVariable<?>)) {
      current = value.getClass();
    }
    return current;
  }

  // Follows serialization delegates, then checks whether the innermost adapter is the reflective one.
  private static boolean OooO0O0(TypeAdapter<?> adapter) {
    while (adapter instanceof SerializationDelegatingTypeAdapter) {
      TypeAdapter<?> serializationDelegate = ((SerializationDelegatingTypeAdapter) adapter).getSerializationDelegate();
      // Stops at an adapter that delegates to itself, which would otherwise loop forever.
      if (serializationDelegate == adapter) break;
      adapter = serializationDelegate;
    }
    return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    // Reading has no runtime value to inspect, so it always uses the delegate.
    return OooO0O0.read(in);
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    TypeAdapter<T> chosen = OooO0O0;
    Type runtimeType = OooO00o(OooO0OO, value);
    if (runtimeType != OooO0OO) {
      @SuppressWarnings("unchecked")
      TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) OooO00o.getAdapter(TypeToken.get(runtimeType));
      // The runtime adapter wins unless the check below restores the declared one; when both are
      // reflective, the runtime one is kept.
      chosen = runtimeTypeAdapter;
      // A reflective adapter for the runtime type loses to a non-reflective one for the declared type
      if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter && !OooO0O0(OooO0O0)) {
        chosen = OooO0O0;
      }
    }
    chosen.write(out, value);
  }
}
