/*
 * Carries ad settings mapped from JSON by Gson: four integer bounds and counts, plus three maps
 * keyed by string, one of which nests a second map of integers. An instance built with no
 * arguments goes through the mask constructor, so every int starts at zero and every map starts
 * empty. The full constructor and the map setters reject null, so any map set through them holds a
 * value. Getters return the stored instances as they are. Equality and hashing cover all seven
 * fields in declaration order.
 */
package com.calrenor.helper;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringMixer;

public final class AdConfig {
    @SerializedName("ecpmBoundMin")
    private int ecpmBoundMin;
    @SerializedName("ecpmBoundMax")
    private int ecpmBoundMax;
    @SerializedName("wfConcurrency")
    private int wfConcurrency;
    @SerializedName("csjPeriod")
    private int csjPeriod;
    @SerializedName("biddingId")
    private Map<String, String> biddingId;
    @SerializedName("waterFall")
    private Map<String, ? extends Map<String, Integer>> waterFall;
    @SerializedName("waterFallIsOpen")
    private Map<String, Integer> waterFallIsOpen;

    public AdConfig() {
        // Mask 127 sets all seven low bits (1+2+4+8+16+32+64), so every argument passed here is
        // discarded in favour of its default, and the nulls never reach the null checks.
        this(0, 0, 0, 0, null, null, null, 127, null);
    }

    public AdConfig(int ecpmBoundMin, int ecpmBoundMax, int wfConcurrency, int csjPeriod, Map<String, String> biddingId, Map<String, ? extends Map<String, Integer>> waterFall, Map<String, Integer> waterFallIsOpen) {
        // The three map checks run before any field is assigned, so a null argument throws and no
        // instance is returned.
        Intrinsics.checkNotNullParameter(biddingId, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(waterFall, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(waterFallIsOpen, StringMixer.mix("", ""));
        this.ecpmBoundMin = ecpmBoundMin;
        this.ecpmBoundMax = ecpmBoundMax;
        this.wfConcurrency = wfConcurrency;
        this.csjPeriod = csjPeriod;
        this.biddingId = biddingId;
        this.waterFall = waterFall;
        this.waterFallIsOpen = waterFallIsOpen;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AdConfig(int ecpmBoundMin, int ecpmBoundMax, int wfConcurrency, int csjPeriod, Map biddingId, Map waterFall, Map waterFallIsOpen, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for ecpmBoundMin up to 64 for waterFallIsOpen. For
        // example, mask 48 (16+32) keeps the given ints and open-flag map but swaps biddingId and
        // waterFall for empty maps. The defaults are picked before delegating, and the marker
        // argument is ignored.
        this((mask & 1) != 0 ? 0 : ecpmBoundMin, (mask & 2) != 0 ? 0 : ecpmBoundMax, (mask & 4) != 0 ? 0 : wfConcurrency, (mask & 8) != 0 ? 0 : csjPeriod, (mask & 16) != 0 ? MapsKt.emptyMap() : biddingId, (mask & 32) != 0 ? MapsKt.emptyMap() : waterFall, (mask & 64) != 0 ? MapsKt.emptyMap() : waterFallIsOpen);
    }

    public final void setWaterFall(Map<String, ? extends Map<String, Integer>> waterFall) {
        // Like the other map setters, this throws on null before the field changes, which keeps
        // the constructor's non-null rule.
        Intrinsics.checkNotNullParameter(waterFall, StringMixer.mix("", ""));
        this.waterFall = waterFall;
    }

    public final int getEcpmBoundMax() {
        return this.ecpmBoundMax;
    }

    public final int getEcpmBoundMin() {
        return this.ecpmBoundMin;
    }

    public final Map<String, Map<String, Integer>> getWaterFall() {
        // The double cast through a raw Map drops the wildcard without copying anything. Callers
        // receive the stored map itself, and the cast is unchecked, so the inner values are only
        // assumed to be Integer.
        return (Map<String, Map<String, Integer>>) (Map) this.waterFall;
    }

    public final Map<String, Integer> getWaterFallIsOpen() {
        return this.waterFallIsOpen;
    }

    public final void setCsjPeriod(int csjPeriod) {
        this.csjPeriod = csjPeriod;
    }

    public final void setBiddingId(Map<String, String> biddingId) {
        Intrinsics.checkNotNullParameter(biddingId, StringMixer.mix("", ""));
        this.biddingId = biddingId;
    }

    public final void setEcpmBoundMax(int ecpmBoundMax) {
        this.ecpmBoundMax = ecpmBoundMax;
    }

    public final void setEcpmBoundMin(int ecpmBoundMin) {
        this.ecpmBoundMin = ecpmBoundMin;
    }

    public final void setWaterFallIsOpen(Map<String, Integer> waterFallIsOpen) {
        Intrinsics.checkNotNullParameter(waterFallIsOpen, StringMixer.mix("", ""));
        this.waterFallIsOpen = waterFallIsOpen;
    }

    public final void setWfConcurrency(int wfConcurrency) {
        this.wfConcurrency = wfConcurrency;
    }

    @Override // java.lang.Object
    public boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        }
        if (!(anObject instanceof AdConfig)) {
            return false;
        }
        AdConfig object = (AdConfig) anObject;
        if (this.ecpmBoundMin != object.ecpmBoundMin) {
            return false;
        }
        if (this.ecpmBoundMax != object.ecpmBoundMax) {
            return false;
        }
        if (this.wfConcurrency != object.wfConcurrency) {
            return false;
        }
        if (this.csjPeriod != object.csjPeriod) {
            return false;
        }
        // areEqual is null-safe and falls back to Map.equals, so maps with the same entries match
        // whatever their implementation class.
        if (!Intrinsics.areEqual(this.biddingId, object.biddingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterFall, object.waterFall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterFallIsOpen, object.waterFallIsOpen)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 before each addition, starting
        // from ecpmBoundMin times 31. A default instance hashes to 0, because every int is zero
        // and an empty map hashes to 0 under the Map contract.
        return this.waterFallIsOpen.hashCode() + ((this.waterFall.hashCode() + ((this.biddingId.hashCode() + ((Integer.hashCode(this.csjPeriod) + ((Integer.hashCode(this.wfConcurrency) + ((Integer.hashCode(this.ecpmBoundMax) + (Integer.hashCode(this.ecpmBoundMin) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Joins each field value between StringMixer.mix results, in declaration order, and ends
        // with a closing parenthesis.
        return StringMixer.mix("", "") + this.ecpmBoundMin + StringMixer.mix("", "") + this.ecpmBoundMax + StringMixer.mix("", "") + this.wfConcurrency + StringMixer.mix("", "") + this.csjPeriod + StringMixer.mix("", "") + this.biddingId + StringMixer.mix("", "") + this.waterFall + StringMixer.mix("", "") + this.waterFallIsOpen + ")";
    }

}
