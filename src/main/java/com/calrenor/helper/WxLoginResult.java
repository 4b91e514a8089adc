/*
 * Pairs a state string with a wxId of any object type and compares and hashes them by value. Both
 * must be non-null when passed in, and with no no-argument constructor, code must always supply
 * both.
 */
package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringMixer;

public final class WxLoginResult {
    @SerializedName("state")
    private String state;
    @SerializedName("wxId")
    private Object wxId;

    public WxLoginResult(String state, Object wxId) {
        Intrinsics.checkNotNullParameter(state, StringMixer.mix("", ""));
        // wxId is typed Object, so the null check is its only constraint; any non-null value is
        // accepted.
        Intrinsics.checkNotNullParameter(wxId, StringMixer.mix("", ""));
        this.state = state;
        this.wxId = wxId;
    }

    @Override // java.lang.Object
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof WxLoginResult)) {
            return false;
        }
        WxLoginResult object = (WxLoginResult) anObject;
        if (!Intrinsics.areEqual(this.state, object.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wxId, object.wxId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // wxId adds whatever hash its runtime type defines. For example, state "a" and Integer 5
        // give 97*31+5 = 3012.
        return this.wxId.hashCode() + (this.state.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return StringMixer.mix("", "") + this.state + StringMixer.mix("", "") + this.wxId + ")";
    }

}
