/*
 * Loads one banner ad into a FrameLayout that the caller supplies and forwards the SDK's banner
 * events to a BannerAdCallback. loadBanner stores the callback and placement id, clears the
 * container, creates a new ATBannerView for the activity, attaches a listener, adds the view at
 * full width and starts the load. Load, failure, click and close events reach the callback, while
 * show and auto-refresh events are only logged. Each loadBanner call replaces bannerView, and
 * destroy works on whichever view is held at that time.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import app.strings.StringMixer;

public class BannerAdManager {

    private static final String logTag = StringMixer.mix("", "");
    /**
     * Used as the context for every ATBannerView this manager creates.
     */
    Activity activity;
    private ATBannerView bannerView;
    private String placementId;
    /**
     * Listeners read this field when an event fires, not when the banner is created, so a later
     * loadBanner also redirects events from earlier banners to the new callback.
     */
    private BannerAdCallback callback;

    public BannerAdManager(Activity activity) {
        this.activity = activity;
    }

    public interface BannerAdCallback {
        void onAdLoaded();
        void onAdFailed(String error);
        void onAdClosed();
        void onAdClicked();
    }

    public void loadBanner(FrameLayout container, String placementId, BannerAdCallback callback) {
        this.callback = callback;
        // A null or empty id falls back to a default from StringMixer.mix.
        this.placementId = (placementId != null && !placementId.isEmpty())
            ? placementId
            : StringMixer.mix("", "");

        Log.i(logTag, StringMixer.mix("", "") + this.placementId);

        // The callback is already stored here, so a null container is reported through onAdFailed
        // before any view is created.
        if (container == null) {
            Log.e(logTag, StringMixer.mix("", ""));
            if (this.callback != null) {
                this.callback.onAdFailed(StringMixer.mix("", ""));
            }
            return;
        }

        // Takes any earlier banner out of this container, but does not call destroy on it.
        container.removeAllViews();

        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(this.placementId);

        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (BannerAdManager.this.callback != null) {
                    BannerAdManager.this.callback.onAdLoaded();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());
                if (BannerAdManager.this.callback != null) {
                    // The callback gets the SDK's full error text, not the stack text that is
                    // logged.
                    BannerAdManager.this.callback.onAdFailed(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (BannerAdManager.this.callback != null) {
                    BannerAdManager.this.callback.onAdClicked();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (entity != null) {
                    Log.d(StringMixer.mix("", ""),
                        StringMixer.mix("", "") + entity.getNetworkFirmId() +
                        StringMixer.mix("", "") + entity.getPlacementId());
                }
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
                if (BannerAdManager.this.callback != null) {
                    BannerAdManager.this.callback.onAdClosed();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.w(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());
            }
        });

        // The banner spans the container's width, and its height follows the ad's own size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );

        container.addView(bannerView, params);

        // The load starts only after the listener is set and the view is attached, so its loaded
        // or failed event has a listener to reach.
        bannerView.loadAd();
        Log.d(logTag, StringMixer.mix("", ""));
    }

    public void destroy() {
        // Does nothing before the first loadBanner. The reference is kept afterwards, so a second
        // destroy call runs destroy on the same view again.
        if (bannerView != null) {
            // The view is detached first so its parent no longer holds a destroyed view; this step
            // is skipped when the view has no parent.
            if (bannerView.getParent() != null) {
                Log.d(logTag, StringMixer.mix("", ""));
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.destroy();
        }
    }
}
