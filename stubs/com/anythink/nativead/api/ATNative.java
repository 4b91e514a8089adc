package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for TopOn's native loader: a request answers loaded with one ad, or fails when told to. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }

    /**
     * Extras are dropped in this stub; TopOn hands them on with the ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        if (ATSDK.failLoads) {
            ATSDK.answer(() -> listener.onNativeAdLoadFail(AdError.noFill(placementId)));
        } else {
            nativeAd = new NativeAd(placementId);
            ATSDK.answer(listener::onNativeAdLoaded);
        }
    }
}
