/*
 * Holds two strings mapped from JSON by Gson, a role id and a user code. The constructor and both
 * setters reject null. The no-argument constructor goes through the mask constructor, which fills
 * both fields with empty strings. Equality and hashing use both fields, in declaration order.
 */
package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringMixer;

public final class WxUserInfo {
    @SerializedName("roleId")
    private String roleId;
    @SerializedName("wxUserCode")
    private String wxUserCode;

    public WxUserInfo() {
        // Mask 3 sets bits 1 and 2, so both nulls passed here are replaced by defaults before the
        // non-null checks run.
        this(null, null, 3, null);
    }

    public WxUserInfo(String roleId, String wxUserCode) {
        Intrinsics.checkNotNullParameter(roleId, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(wxUserCode, StringMixer.mix("", ""));
        this.roleId = roleId;
        this.wxUserCode = wxUserCode;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public WxUserInfo(String roleId, String wxUserCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects roleId's default and bit 2 wxUserCode's, so mask 2 would keep the given
        // roleId and default only the code. The marker argument is ignored.
        this((mask & 1) != 0 ? "" : roleId, (mask & 2) != 0 ? "" : wxUserCode);
    }

    public final String getRoleId() {
        return this.roleId;
    }

    public final void setRoleId(String roleId) {
        // Throws on null before assigning, so the field keeps its previous value when the call
        // fails; setWxUserCode follows the same rule.
        Intrinsics.checkNotNullParameter(roleId, StringMixer.mix("", ""));
        this.roleId = roleId;
    }

    public final void setWxUserCode(String wxUserCode) {
        Intrinsics.checkNotNullParameter(wxUserCode, StringMixer.mix("", ""));
        this.wxUserCode = wxUserCode;
    }

    @Override // java.lang.Object
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof WxUserInfo)) {
            return false;
        }
        WxUserInfo object = (WxUserInfo) anObject;
        if (!Intrinsics.areEqual(this.roleId, object.roleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wxUserCode, object.wxUserCode)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // roleId "a" with wxUserCode "b" gives 97*31+98 = 3105, while the swapped pair gives
        // 98*31+97 = 3135, so field order affects the hash.
        return this.wxUserCode.hashCode() + (this.roleId.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Joins both field values between StringMixer.mix results and ends with a closing
        // parenthesis.
        return StringMixer.mix("", "") + this.roleId + StringMixer.mix("", "") + this.wxUserCode + ")";
    }

}
