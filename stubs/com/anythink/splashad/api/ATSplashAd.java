package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's splash ad: a load answers loaded in time, a show answers show, then dismiss. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    /**
     * Ignores timeout, so no load times out; TopOn reports loads running past it as timed out.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (ATSDK.failLoads) {
            ATSDK.answer(() -> listener.onNoAdError(AdError.noFill(placementId)));
        } else {
            ATSDK.answer(() -> listener.onAdLoaded(false));
        }
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.answer(() -> listener.onAdShow(info), () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
    }
}
