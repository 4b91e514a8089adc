package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for TopOn's reward video: a load answers loaded, a show plays start, end, reward, closed. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATRewardVideoListener l = listener;
        if (ATSDK.failLoads) {
            ready = false;
            ATSDK.answer(() -> l.onRewardedVideoAdFailed(AdError.noFill(placementId)));
        } else {
            ready = true;
            ATSDK.answer(l::onRewardedVideoAdLoaded);
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Ignores activity and displays nothing, firing play start, play end, reward and closed in
     * turn; TopOn plays the video over that activity.
     */
    public void show(Activity activity) {
        final ATRewardVideoListener l = listener;
        final ATAdInfo info = new ATAdInfo(placementId);
        ready = false;
        ATSDK.answer(() -> l.onRewardedVideoAdPlayStart(info), () -> l.onRewardedVideoAdPlayEnd(info),
                () -> l.onReward(info), () -> l.onRewardedVideoAdClosed(info));
    }
}
