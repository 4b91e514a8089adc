package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's banner view: an empty frame whose load answers loaded, then show. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final ATBannerListener l = listener;
        if (ATSDK.failLoads) {
            ATSDK.answer(() -> l.onBannerFailed(AdError.noFill(placementId)));
        } else {
            ATAdInfo info = new ATAdInfo(placementId);
            // Show follows loaded even off screen; TopOn reports show only once the banner is
            // displayed.
            ATSDK.answer(l::onBannerLoaded, () -> l.onBannerShow(info));
        }
    }

    public void destroy() {
        listener = null;
    }
}
