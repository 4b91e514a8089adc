/*
 * Models a remote configuration mapped from JSON by Gson: a name, a boolean flag, an update
 * address, a map of integers, and three lists of ad id strings. Building an instance with no
 * arguments goes through the mask constructor, which supplies empty strings, false and empty
 * collections. The full constructor and every reference setter refuse null. Only the update
 * address has a getter; the other fields are written through setters and read only by equals,
 * hashCode and toString.
 */
package com.calrenor.helper;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringMixer;

public final class RemoteConfig {
    @SerializedName("name")
    private String name;
    @SerializedName("aBFlag")
    private boolean aBFlag;
    @SerializedName("hotUpdateUrl")
    private String hotUpdateUrl;
    @SerializedName("reviewState")
    private Map<String, Integer> reviewState;
    @SerializedName("splashAdIds")
    private List<String> splashAdIds;
    @SerializedName("InterstitialAdIds")
    private List<String> interstitialAdIds;
    @SerializedName("rewardedVideoAdIds")
    private List<String> rewardedVideoAdIds;

    public RemoteConfig() {
        // Mask 127 covers all seven parameters, so these nulls and false are replaced by defaults
        // before the full constructor's null checks run.
        this(null, false, null, null, null, null, null, 127, null);
    }

    public RemoteConfig(String name, boolean aBFlag, String hotUpdateUrl, Map<String, Integer> reviewState, List<String> splashAdIds, List<String> interstitialAdIds, List<String> rewardedVideoAdIds) {
        // Every reference argument is checked before any assignment. aBFlag is a primitive and
        // needs no check.
        Intrinsics.checkNotNullParameter(name, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(hotUpdateUrl, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(reviewState, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(splashAdIds, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(interstitialAdIds, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(rewardedVideoAdIds, StringMixer.mix("", ""));
        this.name = name;
        this.aBFlag = aBFlag;
        this.hotUpdateUrl = hotUpdateUrl;
        this.reviewState = reviewState;
        this.splashAdIds = splashAdIds;
        this.interstitialAdIds = interstitialAdIds;
        this.rewardedVideoAdIds = rewardedVideoAdIds;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public RemoteConfig(String name, boolean aBFlag, String hotUpdateUrl, Map reviewState, List splashAdIds, List interstitialAdIds, List rewardedVideoAdIds, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for name through 64 for rewardedVideoAdIds. For
        // example, mask 5 (1+4) replaces name and hotUpdateUrl and keeps the rest as given. A null
        // in a masked slot never reaches the null checks.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? false : aBFlag, (mask & 4) != 0 ? "" : hotUpdateUrl, (mask & 8) != 0 ? MapsKt.emptyMap() : reviewState, (mask & 16) != 0 ? CollectionsKt.emptyList() : splashAdIds, (mask & 32) != 0 ? CollectionsKt.emptyList() : interstitialAdIds, (mask & 64) != 0 ? CollectionsKt.emptyList() : rewardedVideoAdIds);
    }

    public final String getHotUpdateUrl() {
        return this.hotUpdateUrl;
    }

    public final void setABFlag(boolean aBFlag) {
        this.aBFlag = aBFlag;
    }

    public final void setHotUpdateUrl(String hotUpdateUrl) {
        // A null argument throws before the field changes, the same rule the constructor enforces;
        // the other reference setters behave the same way.
        Intrinsics.checkNotNullParameter(hotUpdateUrl, StringMixer.mix("", ""));
        this.hotUpdateUrl = hotUpdateUrl;
    }

    public final void setInterstitialAdIds(List<String> interstitialAdIds) {
        Intrinsics.checkNotNullParameter(interstitialAdIds, StringMixer.mix("", ""));
        this.interstitialAdIds = interstitialAdIds;
    }

    public final void setReviewState(Map<String, Integer> reviewState) {
        Intrinsics.checkNotNullParameter(reviewState, StringMixer.mix("", ""));
        this.reviewState = reviewState;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, StringMixer.mix("", ""));
        this.name = name;
    }

    public final void setRewardedVideoAdIds(List<String> rewardedVideoAdIds) {
        Intrinsics.checkNotNullParameter(rewardedVideoAdIds, StringMixer.mix("", ""));
        this.rewardedVideoAdIds = rewardedVideoAdIds;
    }

    public final void setSplashAdIds(List<String> splashAdIds) {
        Intrinsics.checkNotNullParameter(splashAdIds, StringMixer.mix("", ""));
        this.splashAdIds = splashAdIds;
    }

    @Override // java.lang.Object
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof RemoteConfig)) {
            return false;
        }
        RemoteConfig object = (RemoteConfig) anObject;
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // lists compare under List.equals, so the same ids in a different order are not equal.
        if (!Intrinsics.areEqual(this.name, object.name)) {
            return false;
        }
        if (this.aBFlag != object.aBFlag) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hotUpdateUrl, object.hotUpdateUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviewState, object.reviewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.splashAdIds, object.splashAdIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interstitialAdIds, object.interstitialAdIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardedVideoAdIds, object.rewardedVideoAdIds)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from name's hash times 31 plus 1 or 0 for aBFlag, then folds in each later field
        // with another multiply by 31. Two instances that differ only in aBFlag therefore differ
        // in hash by 31^5 = 28629151.
        return this.rewardedVideoAdIds.hashCode() + ((this.interstitialAdIds.hashCode() + ((this.splashAdIds.hashCode() + ((this.reviewState.hashCode() + ((this.hotUpdateUrl.hashCode() + (((this.name.hashCode() * 31) + (this.aBFlag ? 1 : 0)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Joins each field value between StringMixer.mix results, in declaration order, and ends
        // with a closing parenthesis.
        return StringMixer.mix("", "") + this.name + StringMixer.mix("", "") + this.aBFlag + StringMixer.mix("", "") + this.hotUpdateUrl + StringMixer.mix("", "") + this.reviewState + StringMixer.mix("", "") + this.splashAdIds + StringMixer.mix("", "") + this.interstitialAdIds + StringMixer.mix("", "") + this.rewardedVideoAdIds + ")";
    }

}
