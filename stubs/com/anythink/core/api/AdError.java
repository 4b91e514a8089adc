package com.anythink.core.api;

/** Stand-in for TopOn's load error. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The error a load that was told to fail reports. */
    public static AdError noFill(String placementId) {
        return new AdError("4001", "no fill for placement " + placementId);
    }

    public String getCode() {
        return code;
    }

    public String printStackTrace() {
        return getFullErrorInfo();
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }
}
