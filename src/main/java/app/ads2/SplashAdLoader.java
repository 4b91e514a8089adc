/*
 * Loads a splash ad for one placement and shows it in a caller-supplied container, reporting the
 * outcome through a two-method SplashAdListener. load() picks the placement, builds an ATSplashAd
 * with a 5000 ms timeout value, and starts the request only if the container is present. The SDK
 * callbacks show the ad once it has loaded. Errors and timeouts become onError, while a click or a
 * dismiss becomes onClose.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import app.strings.StringMixer;

public class SplashAdLoader {
    private static final String TAG = StringMixer.mix("", "");
    private Activity activity;
    private SplashAdListener listener;
    private String placementId;
    private ATSplashAd splashAd;

    public interface SplashAdListener {
        void onClose();
        void onError(String error);
    }

    public SplashAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(final FrameLayout container, String placementId, SplashAdListener listener) {
        this.listener = listener;

        // A null or empty placement id falls back to a built-in default.
        if (placementId == null || placementId.isEmpty()) {
            this.placementId = StringMixer.mix("", "");
        } else {
            this.placementId = placementId;
        }

        Log.i(TAG, StringMixer.mix("",
                "") + this.placementId);

        // The callbacks read the listener field through SplashAdLoader.this rather than the
        // parameter, so clearing the field on a click silences every later callback.
        splashAd = new ATSplashAd(activity, this.placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i(TAG, StringMixer.mix("",
                        "") + isTimeout);
                // A load flagged as timed out is not shown; the caller hears about it through
                // onAdLoadTimeout instead. A null container also skips showing.
                if (!isTimeout && container != null) {
                    splashAd.show(activity, container);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e(TAG, StringMixer.mix("",
                        "") + adError.printStackTrace());
                if (SplashAdLoader.this.listener != null) {
                    // The error text is a fixed prefix followed by the SDK's full error info.
                    SplashAdLoader.this.listener.onError(StringMixer.mix("", "") + adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(TAG, StringMixer.mix("", ""));
                if (entity != null) {
                    Log.d(TAG, StringMixer.mix("", "")
                            + entity.getNetworkFirmId() + StringMixer.mix("", "") + entity.getPlacementId());
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, StringMixer.mix("", ""));
                if (SplashAdLoader.this.listener != null) {
                    SplashAdLoader.this.listener.onClose();
                    // Closed once: the dismiss that follows the click tells no one again.
                    SplashAdLoader.this.listener = null;
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(TAG, StringMixer.mix("", ""));
                if (SplashAdLoader.this.listener != null) {
                    // This is the normal close path when the user did not click; after a click the
                    // listener is already null, so nothing is reported here.
                    SplashAdLoader.this.listener.onClose();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.w(TAG, StringMixer.mix("", ""));
                if (SplashAdLoader.this.listener != null) {
                    SplashAdLoader.this.listener.onError(StringMixer.mix("", ""));
                }
            }
        }, 5000);

        // Old views are cleared before the request so the ad is shown in an empty container.
        // Without a container the ad object is built but never loaded.
        if (container != null) {
            container.removeAllViews();
            splashAd.loadAd();
            Log.d(TAG,
                    StringMixer.mix("",
                            ""));
        } else {
            Log.e(TAG,
                    StringMixer.mix("",
                            ""));
            if (listener != null) {
                // This is the parameter, which holds the same listener just stored in the field.
                listener.onError(StringMixer.mix("", ""));
            }
        }
    }
}
