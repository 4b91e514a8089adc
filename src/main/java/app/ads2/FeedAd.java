/*
 * Loads one native feed ad into a caller-supplied FrameLayout, keeps it refreshed, and reports
 * load, click, close and error events to a NativeAdListener. load() stores the container, listener
 * and placement and calls loadAd(), which builds a fresh ATNative request for each attempt. Failed
 * requests are retried up to 3 times, 2 seconds apart, on a main-looper Handler. A loaded ad is
 * rendered by renderAdView() and added to the container. When its video ends, scheduleTimeout()
 * removes it 5 seconds later and loads a new one. destroy() cancels every pending Handler task and
 * releases the view, the ad and the listener.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringMixer;

public class FeedAd {
    private static final String TAG = StringMixer.mix("", "");
    Activity activity;
    private Handler handler;
    private Runnable timeoutRunnable;
    private ATNative nativeLoader;
    /**
     * Starts true and nothing in this class sets it false; while it is true, the end of a video ad
     * triggers scheduleTimeout(), which replaces the ad.
     */
    private boolean autoClose = true;
    private String placementId;
    private FrameLayout container;
    private NativeAdListener listener;
    private ATNativeAdView adView;
    private NativeAd nativeAd;
    /**
     * Ranges from 0 to 3. It is reset to 0 by load(), by a successful render, by giving up after
     * the last retry, and by destroy().
     */
    private int retryCount = 0; // 失败重试计数

    public interface NativeAdListener {
        void onAdLoaded();

        void onError(String error);

        void onAdClicked();

        void onAdClosed();
    }

    public FeedAd(Activity activity) {
        this.activity = activity;
        // The Handler is bound to the main looper, so retry and auto-close tasks run on the UI
        // thread whichever thread called load().
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Tears down silently, unlike closeAd(), which reports onAdClosed. It detaches the view,
     * destroys the native ad and drops the loader so the next loadAd() starts from nothing.
     */
    private void removeAdView() {
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        nativeLoader = null;
    }

    /**
     * Only the auto-close task is tracked here; retry tasks are anonymous and are cleared only by
     * destroy() through removeCallbacksAndMessages.
     */
    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    // 加载广告，重试时也会调用
    private void loadAd() {
        Log.i(TAG, StringMixer.mix("", "") + placementId
                + StringMixer.mix("", "") + retryCount
                + StringMixer.mix("", "") + 3 + StringMixer.mix("", ""));

        // The container is null after destroy() or when load() was given null; the error is
        // reported and no request is made.
        if (container == null) {
            Log.e(TAG, StringMixer.mix("",
                    ""));
            if (listener != null) {
                listener.onError(StringMixer.mix("", ""));
            }
            return;
        }

        // Clears the previous content so the container holds at most the ad added below.
        container.removeAllViews();

        nativeLoader = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, StringMixer.mix("", ""));

                // The loaded callback can still yield no ad object; that case is reported through
                // onError instead of rendering.
                nativeAd = nativeLoader.getNativeAd();
                if (nativeAd != null) {
                    // The close button only removes the view it is given and notifies the
                    // listener; the NativeAd stays alive until removeAdView() destroys it.
                    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                            Log.i(TAG,
                                    StringMixer.mix("",
                                            ""));
                            if (view != null && view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }
                    });

                    ATNativeAdView renderAdView = renderAdView(nativeAd);
                    if (renderAdView != null) {
                        // The ad fills the container's width and takes only the height it needs.
                        container.addView(renderAdView, new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT));
                        Log.i(TAG, StringMixer.mix("", ""));
                        // 成功加载后重置重试计数
                        retryCount = 0;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    } else {
                        Log.e(TAG,
                                StringMixer.mix("",
                                        ""));
                        if (listener != null) {
                            listener.onError(StringMixer.mix("", ""));
                        }
                    }
                } else {
                    Log.e(TAG, StringMixer.mix("",
                            ""));
                    if (listener != null) {
                        listener.onError(StringMixer.mix("", ""));
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e(TAG,
                        StringMixer.mix("", "")
                                + adError.printStackTrace());

                // 判断重试次数，3次以内重试
                if (retryCount < 3) {
                    retryCount++;
                    Log.w(TAG,
                            StringMixer.mix("", "") + retryCount
                                    + StringMixer.mix("", "") + 3
                                    + StringMixer.mix("", "") + 2
                                    + StringMixer.mix("", ""));
                    // 延迟2秒重新加载广告
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, StringMixer.mix("",
                                    "") + retryCount + StringMixer.mix("", ""));
                            loadAd(); // 递归调用加载方法
                        }
                    }, 2000); // 2秒 = 2000毫秒
                } else {
                    // 超过重试次数，执行失败逻辑
                    Log.e(TAG,
                            StringMixer.mix("",
                                    ""));
                    retryCount = 0; // 重置计数
                    if (listener != null) {
                        // The listener receives the SDK's full error info rather than a fixed
                        // message.
                        listener.onError(adError.getFullErrorInfo());
                    }
                }
            }
        });

        // Adds a single local extra entry with the value false, set before makeAdRequest so that
        // this request carries it.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringMixer.mix("", ""), false);
        nativeLoader.setLocalExtra(localExtra);
        nativeLoader.makeAdRequest();
        Log.d(TAG, StringMixer.mix("", ""));
    }

    /**
     * Creates the adView field as a side effect and attaches the event listener before rendering
     * so that no event is missed. Any exception yields null, which the caller reports as an error.
     */
    private ATNativeAdView renderAdView(NativeAd nativeAd) {
        try {
            adView = new ATNativeAdView(activity);
            // 设置广告事件监听器
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i(TAG, StringMixer.mix("", ""));
                    if (atAdInfo != null) {
                        Log.d(TAG, StringMixer.mix("", "")
                                + atAdInfo.getNetworkFirmId()
                                + StringMixer.mix("", "")
                                + atAdInfo.getPlacementId());
                    }
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i(TAG,
                            StringMixer.mix("", ""));
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i(TAG,
                            StringMixer.mix("", ""));
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i(TAG,
                            StringMixer.mix("", ""));
                    if (autoClose) {
                        scheduleTimeout();
                    }
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                }
            });

            // 渲染广告容器
            nativeAd.renderAdContainer(adView, null);
            return adView;

        } catch (Exception e) {
            Log.e(TAG,
                    StringMixer.mix("", "") + e.getMessage(), e);
            return null;
        }
    }

    private void scheduleTimeout() {
        // Cancelling first keeps at most one auto-close task pending, even if several videos end
        // in a row.
        cancelTimeout();

        Log.d(TAG,
                StringMixer.mix("",
                        ""));
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, StringMixer.mix("", ""));
                // Five seconds after a video ends, the old ad is destroyed and a new one is
                // requested. retryCount is not reset here, so it is still 0 from the last success.
                removeAdView();
                // 移除当前广告后重新加载
                loadAd();
            }
        };

        handler.postDelayed(timeoutRunnable, 5000);
    }

    public void destroy() {
        Log.d(TAG, StringMixer.mix("", ""));
        // The order matters: pending tasks go first so no retry or reload runs afterwards.
        // closeAd() runs while the listener is still set, so it can receive onAdClosed, and only
        // then are the listener and container cleared.
        cancelTimeout();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (nativeLoader != null) {
            closeAd();
            removeAdView();
        }

        container = null;
        listener = null;
        // 销毁时重置重试计数
        retryCount = 0;
    }

    /**
     * Does nothing unless the ad view is attached; otherwise it detaches the view and reports
     * onAdClosed but keeps the ad object for a later removeAdView().
     */
    public void closeAd() {
        if (adView != null && adView.getParent() != null) {
            Log.d(TAG, StringMixer.mix("", ""));
            ((ViewGroup) adView.getParent()).removeView(adView);
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    public void load(FrameLayout container, String placementId, NativeAdListener listener) {
        this.listener = listener;
        this.container = container;

        // A null or empty placement id falls back to a built-in default.
        if (placementId == null || placementId.isEmpty()) {
            this.placementId = StringMixer.mix("", "");
        } else {
            this.placementId = placementId;
        }

        // 初始化重试计数
        retryCount = 0;

        loadAd();
    }
}
