/*
 * Puts reward, interstitial, splash, banner and feed ads behind one process-wide object that holds
 * one manager per format and sends results back through callbacks. Reward and interstitial ads go
 * load-then-show: showReward and showInterstitial check readiness, call loadReward or
 * loadInterstitial when not ready, and on a successful ApiResponse call the private play method,
 * which hands the caller a result. Reward, interstitial, banner and feed managers are cached and
 * rebuilt only when a different Activity object is passed, while the splash loader is rebuilt on
 * every call. The load methods, the play methods and the banner, feed and splash show methods
 * catch exceptions, log them and, where a callback or listener exists, report a failure instead of
 * throwing.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.calrenor.helper.ApiResponse;
import com.calrenor.helper.RewardAdInfo;

import app.strings.StringMixer;

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge.CallbackFunction;

/**
 * Unified ad management class
 * Provides unified access interface for external ad functionality
 */
public class AdManager {

    /**
     * Log tag for this class's own messages; the anonymous callbacks below pass their own tag
     * values instead.
     */
    private static final String TAG = StringMixer.mix("","");
    /**
     * Must be volatile for the double-checked locking in getInstance, so another thread never sees
     * a reference to a partly built object.
     */
    private static volatile AdManager instance;

    /**
     * Unit identifier passed to RewardVideoManager.loadAd in loadReward.
     */
    private static final String rewardId = StringMixer.mix("","");
    /**
     * Unit identifier passed to InterstitialAdManager.loadInterstitial in loadInterstitial.
     */
    private static final String interstitialId = StringMixer.mix("","");

    /**
     * Splash, banner and feed identifiers, passed to the load call of the matching manager in
     * showSplash, showBanner and the two feed show methods.
     */
    private static final String splashId = StringMixer.mix("","");
    private static final String bannerId = StringMixer.mix("","");
    private static final String feedId = StringMixer.mix("","");

    /**
     * All manager fields start null and are created lazily by the matching load or show method, so
     * code that reads them outside those methods checks for null first.
     */
    private RewardVideoManager rewardAd;
    private InterstitialAdManager interstitialAd;
    private SplashAdLoader splashAd;

    private BannerAdManager bannerAd;
    private FeedAd feedAd;

    /**
     * Private so getInstance is the only way to get the object; it only writes log lines and
     * leaves every manager null.
     */
    private AdManager() {
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
    }

    /**
     * Get singleton instance
     */
    public static AdManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from building two instances.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Play interstitial ad (returns result)
     */
    private void playInterstitial(CallbackFunction callback) {
        try {
            Log.d(TAG, StringMixer.mix("",""));

            // Installing this listener just before show replaces the one loadInterstitial set, so
            // the close or show-failure event goes to this caller's callback. With a null callback
            // the earlier listener is left in place.
            if (interstitialAd != null && callback != null) {
                interstitialAd.setCallback(new InterstitialAdManager.InterstitialAdCallback() {
                    // Load events are ignored here because this method is only reached after the
                    // ad reports ready or finishes loading.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailed(String reason) {
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(StringMixer.mix("",""), StringMixer.mix("",""));
                        // The success result is the only one built with true as its third
                        // argument; the other fields match the failure results exactly.
                        if (callback != null) {
                            // Create success result
                            RewardAdInfo result = new RewardAdInfo(
                                    StringMixer.mix("",""),
                                    StringMixer.mix("","") ,
                                    true,
                                    0.0,
                                    0.0,
                                    2,
                                    0,
                                    0L,
                                    ""
                            );
                            callback.callback(result);
                        }
                    }

                    @Override
                    public void onAdShowFailed(String reason) {
                        // The failure result carries the reason appended to a fixed message, so
                        // the caller can tell show failures apart from load failures by text.
                        Log.e(StringMixer.mix("",""), StringMixer.mix("","")+ reason);
                        if (callback != null) {
                            // Create failure result
                            RewardAdInfo result = new RewardAdInfo(
                                    StringMixer.mix("",""),
                                    StringMixer.mix("","") + reason,
                                    false,
                                    0.0,
                                    0.0,
                                    2,
                                    0,
                                    0L,
                                    ""
                            );
                            callback.callback(result);
                        }
                    }
                });
            }
            // show returns nothing; the outcome arrives later through the listener installed
            // above.
            interstitialAd.show();
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            // An exception thrown while installing the listener or showing becomes a result shaped
            // like a show failure, with the exception message appended.
            if (callback != null) {
                // Create exception failure result
                RewardAdInfo result = new RewardAdInfo(
                        StringMixer.mix("",""),
                        StringMixer.mix("","") + e.getMessage(),
                        false,
                        0.0,
                        0.0,
                        2,
                        0,
                        0L,
                        ""
                );
                 callback.callback(result);
            }
        }
    }

    /**
     * Play reward ad (returns result)
     */
    private void playReward(CallbackFunction callback) {
        try {
            Log.d(TAG,StringMixer.mix("",""));
            // The caller's callback goes straight to RewardVideoManager, so the success object for
            // a reward comes from that class, not from this one.
            rewardAd.showAd(callback);

        } catch (Exception e) {
            // Only exceptions thrown synchronously by showAd land here; failures reported later
            // travel through the callback inside RewardVideoManager.
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            if (callback != null) {
                // Create exception failure result
                RewardAdInfo result = new RewardAdInfo(
                        StringMixer.mix("",""),
                        StringMixer.mix("","") + e.getMessage(),
                        false,
                        0.0,
                        0.0,
                        2,
                        0,
                        0L,
                        ""
                );
                callback.callback(result);
            }
        }
    }

    /**
     * Show banner ad
     */
    public void showBanner(Activity activity, FrameLayout targetLayout) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // Compares Activity references: a new BannerAdManager is built only when none exists
            // or a different Activity object is passed; otherwise the existing one is reused.
            if (bannerAd == null || bannerAd.activity != activity) {
                Log.d(TAG,StringMixer.mix("",""));
                bannerAd = new BannerAdManager(activity);
            }

            // loadBanner runs on every showBanner call, even when the manager is reused; the
            // listener only logs, so the caller gets no signal of success or failure.
            bannerAd.loadBanner(targetLayout, bannerId, new BannerAdManager.BannerAdCallback() {
                @Override
                public void onAdLoaded() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.e(StringMixer.mix("",""),StringMixer.mix("","") + reason);
                }

                @Override
                public void onAdClicked() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onAdClosed() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }
            });

            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            // With no callback parameter, an exception here is only logged.
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
        }
    }

    /**
     * Destroy feed ad
     */
    public void destroyFeedAd() {
        // closeAd then null, so the next showFeed builds a fresh FeedAd even for the same
        // Activity.
        if (feedAd != null) {
            Log.d(TAG,StringMixer.mix("",""));
            feedAd.closeAd();
            feedAd = null;
        }
    }

    /**
     * Pause feed ad
     */
    public void pauseFeedAd() {
        // Calls destroy but keeps the reference, so a later showFeed with the same Activity calls
        // load again on this same FeedAd.
        if (feedAd != null) {
            Log.d(TAG,StringMixer.mix("",""));
            feedAd.destroy();
        }
    }

    /**
     * Destroy banner ad
     */
    public void destroyBanner() {
        // The reference is kept after destroy, so a later showBanner with the same Activity reuses
        // this BannerAdManager and calls loadBanner on it.
        if (bannerAd != null) {
            Log.d(TAG,StringMixer.mix("",""));
            bannerAd.destroy();
        }
    }

    /**
     * Check if interstitial ad is ready
     */
    public boolean isInterstitialReady() {
        // Short-circuits to false until loadInterstitial has built the manager, which makes the
        // first showInterstitial call go through the preload path.
        boolean ready = interstitialAd != null && interstitialAd.isReady();
        Log.d(TAG,StringMixer.mix("","") + (ready ? StringMixer.mix("","") : StringMixer.mix("","")));
        return ready;
    }

    /**
     * Check if reward ad is ready
     */
    public boolean isRewardReady() {
        // Same rule as for interstitials: false before the first loadReward, so showReward
        // preloads first.
        boolean ready = rewardAd != null && rewardAd.isAdReady();
        Log.d(TAG,StringMixer.mix("","") + (ready ? StringMixer.mix("","") : StringMixer.mix("","")));
        return ready;
    }

    /**
     * Show feed ad
     */
    public void showFeed(Activity activity, FrameLayout targetLayout) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // Same Activity-reference caching as showBanner; the FeedAd field is shared with
            // showFeedWithListener and the destroy and pause methods.
            if (feedAd == null || feedAd.activity != activity) {
                Log.d(TAG,StringMixer.mix("",""));
                feedAd = new FeedAd(activity);
            }

            // This listener only logs, so showFeed gives the caller no outcome; use
            // showFeedWithListener when the result matters.
            feedAd.load(targetLayout, feedId, new FeedAd.NativeAdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onAdClicked() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onAdClosed() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e(StringMixer.mix("",""),StringMixer.mix("","") + errorMessage);
                }
            });

            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
        }
    }

    /**
     * Show feed ad with listener
     */
    public void showFeedWithListener(Activity activity, FrameLayout targetLayout, FeedAd.NativeAdListener listener) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // Shares the cached FeedAd with showFeed, so calling one after the other with the same
            // Activity loads into the same object.
            if (feedAd == null || feedAd.activity != activity) {
                Log.d(TAG,StringMixer.mix("",""));
                feedAd = new FeedAd(activity);
            }

            // The caller's listener is passed through unchanged and receives the loaded, clicked,
            // closed and error events directly.
            feedAd.load(targetLayout, feedId, listener);
            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            // A thrown exception reaches the listener through onError, the same method that load
            // errors use, with a fixed prefix before the message.
            if (listener != null) {
                listener.onError(StringMixer.mix("","") + e.getMessage());
            }
        }
    }

    /**
     * Show splash ad
     */
    public void showSplash(Activity activity, FrameLayout targetLayout, AdCloseListener listener) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // A new loader every call overwrites the previous reference, so no splash state
            // carries over between calls.
            splashAd = new SplashAdLoader(activity);
            // The wrapper tolerates a null AdCloseListener and forwards close and error events
            // unchanged.
            splashAd.load(targetLayout, splashId, new SplashAdLoader.SplashAdListener() {
                @Override
                public void onClose() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    if (listener != null) {
                        listener.onError(errorMessage);
                    }
                }
            });
            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            // Exceptions thrown while building or loading the splash reach the listener through
            // onError with a fixed prefix before the message.
            if (listener != null) {
                listener.onError(StringMixer.mix("","") + e.getMessage());
            }
        }
    }

    /**
     * Ad close listener interface
     */
    public interface AdCloseListener {
        /**
         * Called once the splash closes; onError gets either the loader's message or a fixed
         * prefix plus an exception message from showSplash.
         */
        void onClose();
        void onError(String errorMessage);
    }

    /**
     * Preload reward ad
     */
    public void loadReward(Activity activity, CallbackFunction callback) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // Same Activity-reference caching as the other formats; the reward manager is shared
            // with showReward and isRewardReady.
            if (rewardAd == null || rewardAd.activity != activity) {
                Log.d(TAG,StringMixer.mix("",""));
                rewardAd = new RewardVideoManager(activity);
            }

            // The listener is set before loadAd so the load result reaches this call's callback;
            // each call replaces it, so only the latest loadReward caller is told.
            rewardAd.setListener(new RewardVideoManager.RewardListener() {
                @Override
                public void onLoaded() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                    if (callback != null) {
                        // The result value of this ApiResponse is what showReward's load callback
                        // compares against to decide the load worked.
                        callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","")));
                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    Log.e(StringMixer.mix("",""),StringMixer.mix("","") + errorMessage);
                    if (callback != null) {
                        // Failure responses append the error message to a fixed prefix; showReward
                        // passes that message on into its own failure result.
                        callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","") + errorMessage));
                    }
                }

            });

            rewardAd.loadAd(rewardId, false);
            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            if (callback != null) {
                // On an exception the callback runs before loadReward returns, not later from the
                // manager.
                callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","") + e.getMessage()));
            }
        }
    }

    /**
     * Preload interstitial ad
     */
    public void loadInterstitial(Activity activity, CallbackFunction callback) {
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        try {
            // Same Activity-reference caching; the interstitial manager is shared with
            // playInterstitial and isInterstitialReady.
            if (interstitialAd == null || interstitialAd.activity != activity) {
                Log.d(TAG,StringMixer.mix("",""));
                interstitialAd = new InterstitialAdManager(activity);
            }

            // Replaced later by the listener playInterstitial installs, so this one only covers
            // the load phase.
            interstitialAd.setCallback(new InterstitialAdManager.InterstitialAdCallback() {
                @Override
                public void onAdLoaded() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                    if (callback != null) {
                        callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","")));
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.e(StringMixer.mix("",""),StringMixer.mix("","") + reason);
                    if (callback != null) {
                        callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","") + reason));
                    }
                }

                // Close and show-failure only log here; if the ad is shown without passing through
                // playInterstitial, no caller learns of them.
                @Override
                public void onAdClosed() {
                    Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                }

                @Override
                public void onAdShowFailed(String reason) {
                    Log.e(StringMixer.mix("",""),StringMixer.mix("","") + reason);
                }
            });

            interstitialAd.loadInterstitial(interstitialId);
            Log.d(TAG,StringMixer.mix("",""));
        } catch (Exception e) {
            Log.e(TAG,StringMixer.mix("","") + e.getMessage(), e);
            if (callback != null) {
                // Called synchronously on an exception, so showInterstitial's load callback can
                // run before loadInterstitial returns.
                callback.callback(new ApiResponse(StringMixer.mix("",""), StringMixer.mix("","") + e.getMessage()));
            }
        }
    }

    /**
     * Show interstitial ad
     */
    public void showInterstitial(Activity activity, CallbackFunction callback) {
        // The activity argument is used only when a load is needed; a ready ad is shown through
        // the manager's existing Activity.
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        // Check if ad is ready
        if (!isInterstitialReady()) {
            // Not ready: the show only happens once the load reports back through the callback
            // below.
            Log.w(TAG,StringMixer.mix("",""));

            // Ad not ready, need to preload first
            loadInterstitial(activity, new CallbackFunction() {
                @Override
                public void callback(Object data) {
                    // The cast holds because every path in loadInterstitial calls its callback
                    // with an ApiResponse.
                    ApiResponse response = (ApiResponse) data;
                    // This value must match the result that loadInterstitial's onAdLoaded puts in
                    // its response, or every load counts as a failure.
                    if (response.getResult().equals(StringMixer.mix("",""))) {
                        Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                        // Ad loaded successfully, show ad
                        playInterstitial(callback);
                    } else {
                        // Ad loading failed, directly callback failure result
                        Log.e(StringMixer.mix("",""),StringMixer.mix("","") + response.getMessage());
                        // Load failures are turned into a RewardAdInfo, so the caller gets the
                        // same result type whether loading or showing failed.
                        if (callback != null) {
                            RewardAdInfo result = new RewardAdInfo(
                                    StringMixer.mix("",""),
                                    StringMixer.mix("","") + response.getMessage(),
                                    false,
                                    0.0,
                                    0.0,
                                    2,
                                    0,
                                    0L,
                                    ""
                            );
                            callback.callback(result);
                        }
                    }
                }
            });
        } else {
            // Ad already ready, call playInterstitial directly
            playInterstitial(callback);
        }
    }

    /**
     * Play reward ad (returns result)
     */
    public void showReward(Activity activity, CallbackFunction callback) {
        // Same flow as showInterstitial, but the success result comes from
        // RewardVideoManager.showAd through playReward.
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));
        Log.d(TAG,StringMixer.mix("",""));

        // Check if ad is ready
        if (!isRewardReady()) {
            Log.w(TAG,StringMixer.mix("",""));

            // Ad not ready, need to preload first
            loadReward(activity, new CallbackFunction() {
                @Override
                public void callback(Object data) {
                    // The cast holds because every path in loadReward passes an ApiResponse.
                    ApiResponse response = (ApiResponse) data;
                    // Must match the success result loadReward's onLoaded sends; any other value
                    // takes the failure path.
                    if (response.getResult().equals(StringMixer.mix("",""))) {
                        Log.d(StringMixer.mix("",""),StringMixer.mix("",""));
                        // Ad loaded successfully, show ad
                        playReward(callback);
                    } else {
                        // Ad loading failed, directly callback failure result
                        Log.e(StringMixer.mix("",""),StringMixer.mix("","") + response.getMessage());
                        // A failed load reports a RewardAdInfo with false and the load message
                        // appended, the same shape playReward uses for exceptions.
                        if (callback != null) {
                            RewardAdInfo result = new RewardAdInfo(
                                    StringMixer.mix("",""),
                                    StringMixer.mix("","") + response.getMessage(),
                                    false,
                                    0.0,
                                    0.0,
                                    2,
                                    0,
                                    0L,
                                    ""
                            );
                            callback.callback(result);
                        }
                    }
                }
            });
        } else {
            // Ad already ready, call playReward directly
            playReward(callback);
        }
    }
}
