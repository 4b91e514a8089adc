package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's interstitial: a load answers loaded, a show plays show, video start and end, close. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATInterstitialListener l = listener;
        if (ATSDK.failLoads) {
            ready = false;
            ATSDK.answer(() -> l.onInterstitialAdLoadFail(AdError.noFill(placementId)));
        } else {
            ready = true;
            ATSDK.answer(l::onInterstitialAdLoaded);
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Ignores activity and displays nothing, firing show, video start, video end and close in
     * turn; TopOn displays the ad over that activity.
     */
    public void show(Activity activity) {
        final ATInterstitialListener l = listener;
        final ATAdInfo info = new ATAdInfo(placementId);
        ready = false;
        ATSDK.answer(() -> l.onInterstitialAdShow(info), () -> l.onInterstitialAdVideoStart(info),
                () -> l.onInterstitialAdVideoEnd(info), () -> l.onInterstitialAdClose(info));
    }
}
