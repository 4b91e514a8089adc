package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrenor.helper.GsonHelper;

import org.cocos2dx.javascript.bridge.EventHandler;
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Map;

import app.ads2.AdManager;

/**
 * The game's activity: the Cocos engine runs the game's script, which calls native code through the
 * static entries below; answers go back through NativeCallCocosBridge.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";
    private FrameLayout bannerContainer;
    private FrameLayout feedContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityObserver.INSTANCE.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        AppActivityObserver.INSTANCE.onDestroy();
        super.onDestroy();
    }

    public static void appendLog(String text) {
        Log.i(TAG, text);
    }

    public void showNativeVideoAd(NativeCallCocosBridge.CallbackFunction callback) {
        AdManager.getInstance().showReward(this, callback);
    }

    public void loadNativeVideoAd(NativeCallCocosBridge.CallbackFunction callback) {
        AdManager.getInstance().loadReward(this, callback);
    }

    public void showInsertAd() {
        AdManager.getInstance().showInterstitial(this, new NativeCallCocosBridge.CallbackFunction(EventHandler.AD_CALLBACK));
    }

    /** Shows the banner at the bottom and the feed ad at the top, over the game view. */
    public void autoShowBannerAndNativeAds() {
        if (bannerContainer == null) {
            bannerContainer = addContainer(Gravity.BOTTOM);
            feedContainer = addContainer(Gravity.TOP);
        }
        AdManager.getInstance().showBanner(this, bannerContainer);
        AdManager.getInstance().showFeed(this, feedContainer);
    }

    private FrameLayout addContainer(int gravity) {
        FrameLayout container = new FrameLayout(this);
        mFrameLayout.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return container;
    }

    /**
     * The script's call: the function name, its parameters as JSON text, and the script function
     * that receives the answer.
     */
    public static void callNative(String function, String paramsJson, String callbackName) {
        EventHandler.INSTANCE.onHandle(AppActivityObserver.INSTANCE.getCocosActivity(), function,
                parseParams(paramsJson), new NativeCallCocosBridge.CallbackFunction(callbackName));
    }

    /** The script's synchronous query: answers at once with a string. */
    public static String callNativeImmediately(String function, String paramsJson) {
        return EventHandler.INSTANCE.onHandleImmediately(AppActivityObserver.INSTANCE.getCocosActivity(), function,
                parseParams(paramsJson));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseParams(String paramsJson) {
        if (paramsJson == null || paramsJson.isEmpty()) return null;
        return GsonHelper.INSTANCE.fromJson(paramsJson, Map.class);
    }
}
