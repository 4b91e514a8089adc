package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import app.strings.StringMixer;

public class InterstitialAdManager {

    private static final String logTag = StringMixer.s("", "");
    Activity activity;
    private ATInterstitial interstitialAd;
    private boolean adLoaded = false;
    private String placementId;
    private InterstitialAdCallback callback;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public interface InterstitialAdCallback {
        void onAdLoaded();
        void onAdFailed(String error);
        void onAdClosed();
        void onAdShowFailed(String error);
    }

    public boolean isReady() {
        boolean sdkReady = adLoaded && interstitialAd != null && interstitialAd.isAdReady();
        Log.d(logTag, StringMixer.s("", "") + (sdkReady ? StringMixer.s("", "") : StringMixer.s("", "")));
        return sdkReady;
    }

    public void setCallback(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public void loadInterstitial(String placementId) {
        String previousId = this.placementId;
        this.placementId = (placementId != null && !placementId.isEmpty())
            ? placementId
            : StringMixer.s("", "");

        Log.i(logTag, StringMixer.s("", "") + this.placementId);

        adLoaded = false;

        if (interstitialAd == null || !this.placementId.equals(previousId)) {
            interstitialAd = new ATInterstitial(activity, this.placementId);
        }

        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(StringMixer.s("", ""), StringMixer.s("", "") + InterstitialAdManager.this.placementId);
                adLoaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(StringMixer.s("", ""), StringMixer.s("", "") + adError.printStackTrace());
                adLoaded = false;
                if (callback != null) {
                    callback.onAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(StringMixer.s("", ""), StringMixer.s("", ""));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(StringMixer.s("", ""), StringMixer.s("", ""));
                if (entity != null) {
                    Log.d(StringMixer.s("", ""),
                        StringMixer.s("", "") + entity.getNetworkFirmId() +
                        StringMixer.s("", "") + entity.getPlacementId());
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(StringMixer.s("", ""), StringMixer.s("", ""));
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(StringMixer.s("", ""), StringMixer.s("", ""));

                // Preload the next ad while this one is playing.
                if (interstitialAd != null) {
                    Log.d(StringMixer.s("", ""), StringMixer.s("", ""));
                    interstitialAd.load();
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(StringMixer.s("", ""), StringMixer.s("", ""));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(StringMixer.s("", ""), StringMixer.s("", "") + adError.printStackTrace());
            }
        });

        interstitialAd.load();
        Log.d(logTag, StringMixer.s("", ""));
    }

    public void show() {
        if (!isReady()) {
            Log.e(logTag, StringMixer.s("", ""));
            if (callback != null) {
                callback.onAdShowFailed(StringMixer.s("", ""));
            }
            return;
        }

        Log.d(logTag, StringMixer.s("", ""));
        ATInterstitial.entryAdScenario(placementId, null);
        // The shown ad is used up here, so a next ad preloaded while it plays stays ready.
        adLoaded = false;
        interstitialAd.show(activity);
    }
}
