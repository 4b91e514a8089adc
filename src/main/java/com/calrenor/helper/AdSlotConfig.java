package com.calrenor.helper;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.strings.StringMixer;

public final class AdSlotConfig {
    @SerializedName("ecpm_bound_min")
    private int ecpmMin;
    @SerializedName("ecpm_bound_max")
    private int ecpmMax;
    @SerializedName("wf_concurrency")
    private int wfConcurrency;
    @SerializedName("id")
    private int slotId;
    @SerializedName("internal_name")
    private String internalName;
    @SerializedName("bidding_id")
    private String biddingId;
    @SerializedName("water_fall")
    private String waterfall;
    @SerializedName("water_fall_isopen")
    private String waterfallIsOpen;
    @SerializedName("csjPeriod")
    private int csjPeriod;

    public AdSlotConfig() {
        this(0, 0, 0, 0, "", "", "", "", 0);
    }

    public AdSlotConfig(int ecpmMin, int ecpmMax, int wfConcurrency, int slotId, String internalName,
            String biddingId, String waterfall, String waterfallIsOpen, int csjPeriod) {
        this.ecpmMin = ecpmMin;
        this.ecpmMax = ecpmMax;
        this.wfConcurrency = wfConcurrency;
        this.slotId = slotId;
        this.internalName = internalName;
        this.biddingId = biddingId;
        this.waterfall = waterfall;
        this.waterfallIsOpen = waterfallIsOpen;
        this.csjPeriod = csjPeriod;
    }

    public final String getBiddingId() {
        return biddingId;
    }

    public final int getCsjPeriod() {
        return csjPeriod;
    }

    public final int getEcpmMax() {
        return ecpmMax;
    }

    public final int getEcpmMin() {
        return ecpmMin;
    }

    public final String getWaterfallIsOpen() {
        return waterfallIsOpen;
    }

    public final String getWaterfall() {
        return waterfall;
    }

    public final int getWfConcurrency() {
        return wfConcurrency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdSlotConfig)) {
            return false;
        }
        AdSlotConfig other = (AdSlotConfig) o;
        if (ecpmMin != other.ecpmMin) {
            return false;
        }
        if (ecpmMax != other.ecpmMax) {
            return false;
        }
        if (wfConcurrency != other.wfConcurrency) {
            return false;
        }
        if (slotId != other.slotId) {
            return false;
        }
        if (!Objects.equals(internalName, other.internalName)) {
            return false;
        }
        if (!Objects.equals(biddingId, other.biddingId)) {
            return false;
        }
        if (!Objects.equals(waterfall, other.waterfall)) {
            return false;
        }
        if (!Objects.equals(waterfallIsOpen, other.waterfallIsOpen)) {
            return false;
        }
        return csjPeriod == other.csjPeriod;
    }

    @Override
    public int hashCode() {
        return (((((((Integer.hashCode(ecpmMin) * 31 + Integer.hashCode(ecpmMax)) * 31 + Integer.hashCode(wfConcurrency)) * 31
                + Integer.hashCode(slotId)) * 31 + internalName.hashCode()) * 31 + biddingId.hashCode()) * 31
                + waterfall.hashCode()) * 31 + waterfallIsOpen.hashCode()) * 31 + Integer.hashCode(csjPeriod);
    }

    @Override
    public String toString() {
        return StringMixer.mix("", "") + ecpmMin
                + StringMixer.mix("", "") + ecpmMax
                + StringMixer.mix("", "") + wfConcurrency
                + StringMixer.mix("", "") + slotId
                + StringMixer.mix("", "") + internalName
                + StringMixer.mix("", "") + biddingId
                + StringMixer.mix("", "") + waterfall
                + StringMixer.mix("", "") + waterfallIsOpen
                + StringMixer.mix("", "") + csjPeriod + ")";
    }
}
