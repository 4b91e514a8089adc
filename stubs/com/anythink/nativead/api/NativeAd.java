package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** Stand-in for a loaded TopOn native ad: rendering it into a view answers impressed. */
public class NativeAd {
    private final String placementId;
    private ATNativeEventListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Dropped here, so never called; TopOn calls it when the ad's close is tapped.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        final ATNativeEventListener l = eventListener;
        if (l != null) ATSDK.answer(() -> l.onAdImpressed(view, new ATAdInfo(placementId)));
    }

    public void destroy() {
        eventListener = null;
    }
}
