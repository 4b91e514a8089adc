/*
 * Wraps one ATRewardVideoAd: loadAd creates and loads it, isAdReady gates playback, and showAd
 * plays it and reports the outcome. Two listeners share the manager's state. The one set in loadAd
 * tracks readiness and informs the optional RewardListener; showAd swaps in a second one that also
 * answers the Cocos bridge callback. Both set the inherited started flag when a reward is granted,
 * store the eCPM scaled by 100, and report each close or play failure to StateManager. Call loadAd
 * before showAd, since showAd only reports failure until an ad has loaded.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.RewardAdInfo;

import java.util.HashMap;

import app.strings.StringMixer;

import app.activity.ActivityHelperBase;
import app.activity.StateManager;

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge;

public class RewardVideoManager extends ActivityHelperBase {

  private static final String logTag = StringMixer.mix("", "");

  /**
   * Replaced by a new instance on every loadAd call and null until the first one, which isAdReady
   * checks.
   */
  private ATRewardVideoAd rewardVideoAd;

  private String placementId;
  /**
   * Set true only by the load listener's success callback; cleared at the start of loadAd, on load
   * failure and on every close.
   */
  private boolean adReady = false;
  /**
   * eCPM times 100, truncated to an int; it keeps the last value, possibly from an earlier show,
   * until a reward or close event overwrites it.
   */
  private int rewardEcpm = 0;

  /**
   * Optional, and notified only by the listener installed in loadAd, so after showAd replaces that
   * listener it hears nothing until loadAd runs again.
   */
  private RewardListener listener;

  /**
   * All three checks must pass, so the SDK reporting not ready overrides the local flag.
   */
  public boolean isAdReady() {
    return adReady && rewardVideoAd != null && rewardVideoAd.isAdReady();
  }

  public void setListener(RewardListener rewardListener) {
    listener = rewardListener;
  }

  /**
   * Each call discards the previous ad object and its listener and starts a fresh load. The
   * requested id and test flag go into the inherited title and cancelled fields, and startTime is
   * stamped for later result reports.
   */
  public void loadAd(String requestedId, boolean isTest) {
    title = requestedId;
    cancelled = isTest;
    startTime = System.currentTimeMillis();
    adReady = false;
    // A null or empty id falls back to a fixed placement instead of reaching the SDK.
    placementId = requestedId == null || requestedId.isEmpty() ? StringMixer.mix("", "") : requestedId;
    Log.i(logTag, StringMixer.mix("", "") + placementId + StringMixer.mix("", "") + isTest);

    rewardVideoAd = new ATRewardVideoAd(activity, placementId);
    // Extra values attached to the request: the role id from the shared user info and a fixed
    // second value.
    HashMap<String, Object> extraObject = new HashMap<>();
    String roleId = AdConfigManager.INSTANCE.getUserInfo().getRoleId();
    String ocpcValue= StringMixer.mix("", "");
    extraObject.put(StringMixer.mix("", ""), roleId);
    extraObject.put(StringMixer.mix("", ""), ocpcValue);

    rewardVideoAd.setLocalExtra(extraObject);

    rewardVideoAd.setAdListener(new ATRewardVideoListener() {
      @Override
      public void onRewardedVideoAdLoaded() {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + placementId);

        adReady = true;
        if (listener != null) {
          listener.onLoaded();
        }

      }

      @Override
      public void onRewardedVideoAdFailed(AdError adError) {
        Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.getCode() + StringMixer.mix("", "") + adError.printStackTrace());

        adReady = false;

        if (listener != null) {
          // Passes the SDK's full error text; adReady stays false so showAd keeps refusing.
          listener.onFail(adError.getFullErrorInfo());
        }
      }

      @Override
      public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
        if (entity != null) {
          Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + entity.getNetworkFirmId() + 
                  StringMixer.mix("", "") + entity.getPlacementId());
        }

        // Preload the next ad as soon as playback starts
        if (rewardVideoAd != null) {
          Log.d(StringMixer.mix("", ""), StringMixer.mix("", ""));
          rewardVideoAd.load();
        }
      }

      @Override
      public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
      }

      @Override
      public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());
        // A failed play is reported as an error with zero eCPM and no reward.
        StateManager.INSTANCE.handleResult(true, title, message, 0.0, false);
      }

      @Override
      public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
      }

      @Override
      public void onReward(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));

        // Read by the close handler to decide whether the reward was earned.
        started = true;
        if (entity != null) {
          try {
            double d = entity.getEcpm();
            // Scales to hundredths and truncates: an eCPM of 1.237 gives 123.
            rewardEcpm = (int) (d * 100.0);
            
            Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + rewardEcpm);

            Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + entity.getNetworkFirmId());
          } catch (Exception e) {
            Log.w(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage());
          }
        }

      }

      @Override
      public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
        adReady = false;
        if (entity != null) {
          try {
            double d = entity.getEcpm();
            rewardEcpm = (int) (d * 100.0);
            Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + rewardEcpm);
          } catch (Exception e) {
            Log.w(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage());
          }
        }

        // Reports a normal close with the last eCPM and whether onReward fired before it.
        StateManager.INSTANCE.handleResult(false, title, message, rewardEcpm, started);
      }
    });
    // Loading is asynchronous; adReady changes only once this listener hears back.
    rewardVideoAd.load();
  }

  public void showAd(final NativeCallCocosBridge.CallbackFunction callback) {
    // Refusal answers the callback at once with the same failure info used for a failed play, and
    // does not notify StateManager.
    if (!isAdReady()) {
      Log.e(logTag, StringMixer.mix("", ""));
      if (callback != null) {
        callback.callback(new RewardAdInfo(StringMixer.mix("", ""), StringMixer.mix("", ""), false, 0.0, 0.0, 2, 0, startTime, title));
      }
      return;
    }

    Log.i(logTag, StringMixer.mix("", ""));
    // Reset so that a close without a reward event is reported as failure.
    started = false;

    // Replaces the load listener. Load success and failure reach the empty methods below, so a
    // preload started during this playback leaves adReady and RewardListener untouched.
    rewardVideoAd.setAdListener(new ATRewardVideoListener() {
      @Override
      public void onRewardedVideoAdLoaded() {

      }

      @Override
      public void onRewardedVideoAdFailed(AdError adError) {

      }

      @Override
      public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
        // Preload the next ad as soon as playback starts
        rewardVideoAd.load();
      }

      @Override
      public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
      }

      @Override
      public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + adError.printStackTrace());

        if (callback != null) {
          callback.callback(new RewardAdInfo(StringMixer.mix("", ""), StringMixer.mix("", ""), false, 0.0, 0.0, 2, 0, startTime, title));
        }

        // Unlike the refusal in the ready check, a play failure reaches both the bridge callback
        // and StateManager.
        StateManager.INSTANCE.handleResult(true, title, message, 0.0, false);
      }

      @Override
      public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
      }

      @Override
      public void onReward(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));

        started = true;
        if (entity != null) {
          try {
            double d = entity.getEcpm();
            rewardEcpm = (int) (d * 100.0);

            Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + rewardEcpm + StringMixer.mix("", "") + entity.getNetworkFirmId());
          } catch (Exception e) {
            Log.w(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage());
          }
        }
      }

      @Override
      public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + started);
        // Falls back to the requested id when no ad info arrives or getPlacementId throws.
        String placementId = title;

        if (entity != null) {
          try {
            placementId = entity.getPlacementId();
            double d = entity.getEcpm();
            rewardEcpm = (int) (d * 100.0);
            // Mirrors the scaled eCPM into the inherited progress field.
            progress = rewardEcpm;
          } catch (Exception e) {
            Log.w(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage());
          }
        }

        if (callback != null) {
          // A reward event during this show means success, carrying the eCPM as a double, e.g.
          // 123.0 for an eCPM of 1.237.
          if (started) {
            callback.callback(new RewardAdInfo(StringMixer.mix("", ""), "", true, 0.0, rewardEcpm, 2, 0, startTime, placementId));
          } else {
            callback.callback(new RewardAdInfo(StringMixer.mix("", ""), StringMixer.mix("", ""), false, 0.0, 0.0, 2, 0, startTime, placementId));
          }
        }

        StateManager.INSTANCE.handleResult(false, title, message, rewardEcpm, started);

        // Cleared after the callback and StateManager have run. adReady becomes true again only
        // through loadAd's listener, so loadAd must run before the next showAd can play.
        adReady = false;
      }
    });

    // Uses the inherited activity; every result comes back through the listener set above.
    rewardVideoAd.show(activity);
  }

  /**
   * Sets the inherited message sent with every StateManager result and points next at this
   * manager.
   */
  public RewardVideoManager(Activity activity) {
    super(activity);

    message = StringMixer.mix("", "");
    next = this;
  }

  /**
   * Receives load results only from the listener installed by loadAd.
   */
  public interface RewardListener {
    void onFail(String reason);

    void onLoaded();
  }
}
