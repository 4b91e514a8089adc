/*
 * Holds one boolean mapped from JSON by Gson, read through getIsA, with equality and hashing based
 * on that value alone.
 */
package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.strings.StringMixer;

public final class ABFlag {
    @SerializedName("isA")
    private boolean isA;

    public ABFlag() {
        // Mask 1 tells the synthetic constructor to replace the supplied false with the default,
        // which is also false, so a new instance starts with isA false.
        this(false, 1, null);
    }

    public ABFlag(boolean isA) {
        this.isA = isA;
    }

    // Bit 1 of mask replaces isA with its default value.
    public ABFlag(boolean isA, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isA);
    }

    public final boolean getIsA() {
        return this.isA;
    }

    @Override // java.lang.Object
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof ABFlag)) {
            return false;
        }
        ABFlag object = (ABFlag) anObject;
        if (this.isA != object.isA) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // True hashes to 1 and false to 0, which keeps the hash consistent with equals, since
        // equals compares only isA.
        return this.isA ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return StringMixer.mix("", "") + this.isA + ")";
    }

}
