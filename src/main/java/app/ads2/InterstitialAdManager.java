/*
 * Manages one ATInterstitial at a time: loading it, tracking whether it is ready, and showing it,
 * with SDK events forwarded to an InterstitialAdCallback. adLoaded is a local readiness flag. The
 * load callback sets it true, and it is cleared on each new load, on a load failure and on each
 * show. isReady requires both this flag and the SDK's own isAdReady. loadInterstitial keeps the
 * existing ATInterstitial while the placement id is unchanged and creates a new one when the id
 * changes. The expected order is setCallback, loadInterstitial, wait for onAdLoaded, then show. A
 * video start also triggers loading of the next ad.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import app.strings.StringMixer;

public class InterstitialAdManager {

    private static final String logTag = StringMixer.mix("", "");
    /**
     * Used both to build each ATInterstitial and as the activity the ad is shown in.
     */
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
        // All three must hold: before the first load interstitialAd is null, and after show
        // adLoaded is false even if the SDK still reports an ad ready.
        boolean sdkReady = adLoaded && interstitialAd != null && interstitialAd.isAdReady();
        Log.d(logTag, StringMixer.mix("", "") + (sdkReady ? StringMixer.mix("", "") : StringMixer.mix("", "")));
        return sdkReady;
    }

    public void setCallback(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public void loadInterstitial(String placementId) {
        // Saved before the field is overwritten so the check below can detect a change: loading
        // "A" then "A" reuses the object, while a following "B" creates a new one.
        String previousId = this.placementId;
        this.placementId = (placementId != null && !placementId.isEmpty())
            ? placementId
            : StringMixer.mix("", "");

        Log.i(logTag, StringMixer.mix("", "") + this.placementId);

        // Cleared before loading, so isReady stays false until onInterstitialAdLoaded fires for
        // this load.
        adLoaded = false;

        if (interstitialAd == null || !this.placementId.equals(previousId)) {
            interstitialAd = new ATInterstitial(activity, this.placementId);
        }

        // A new listener is set on every call, including when the object is reused, and it
        // replaces the earlier one.
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + InterstitialAdManager.this.placementId);
                adLoaded = true;
                // The callback field is read at event time, so a setCallback made after loading
                // still receives this event.
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());
                adLoaded = false;
                if (callback != null) {
                    callback.onAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (entity != null) {
                    Log.d(StringMixer.mix("", ""),
                        StringMixer.mix("", "") + entity.getNetworkFirmId() +
                        StringMixer.mix("", "") + entity.getPlacementId());
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));

                // Preload the next ad while this one is playing.
                if (interstitialAd != null) {
                    Log.d(StringMixer.mix("", ""), StringMixer.mix("", ""));
                    // Loads again on the same object, so the result arrives through this same
                    // listener and sets adLoaded again.
                    interstitialAd.load();
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Video errors are only logged, and adLoaded is left as it was.
                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());
            }
        });

        interstitialAd.load();
        Log.d(logTag, StringMixer.mix("", ""));
    }

    public void show() {
        // When not ready, the caller is told through onAdShowFailed and nothing is shown.
        if (!isReady()) {
            Log.e(logTag, StringMixer.mix("", ""));
            if (callback != null) {
                callback.onAdShowFailed(StringMixer.mix("", ""));
            }
            return;
        }

        Log.d(logTag, StringMixer.mix("", ""));
        // Reports the current placement id to the SDK, with no scenario id, before the ad is
        // shown.
        ATInterstitial.entryAdScenario(placementId, null);
        // The shown ad is used up here, so a next ad preloaded while it plays stays ready.
        adLoaded = false;
        // Shown in the activity passed to the constructor, not in any activity that is current
        // later.
        interstitialAd.show(activity);
    }
}
