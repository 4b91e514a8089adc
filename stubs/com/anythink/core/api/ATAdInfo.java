package com.anythink.core.api;

/** Stand-in for TopOn's ad info: the placement that showed and the ecpm set on ATSDK. */
public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
        this.ecpm = ATSDK.ecpm;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
