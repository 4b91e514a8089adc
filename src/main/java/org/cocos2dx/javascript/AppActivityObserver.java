/*
 * Singleton that holds the app-wide activity references in static fields. One is a strong
 * reference to the Cocos AppActivity, which onCreate sets and onDestroy clears. The other is a
 * weak reference to the current Activity. The callers must make these calls themselves.
 * NativeCallCocosBridge reads getCocosActivity to decide whether a message can be posted to the GL
 * thread.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;

public final class AppActivityObserver implements LifecycleObserver {

    public static final AppActivityObserver INSTANCE = new AppActivityObserver();

    /**
     * This strong static reference stays alive until onDestroy or setCocosActivity(null) clears
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppActivity cocosActivity;
    private static WeakReference<Activity> currentActivity;

    private AppActivityObserver() {
    }

    public final AppActivity getCocosActivity() {
        return cocosActivity;
    }

    public final WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    public final void onCreate(AppActivity activity) {
        cocosActivity = activity;
    }

    public final void onDestroy() {
        cocosActivity = null;
    }

    public final void setCocosActivity(AppActivity cocosActivity) {
        this.cocosActivity = cocosActivity;
    }

    public final void setCurrentActivity(WeakReference<Activity> currentActivity) {
        this.currentActivity = currentActivity;
    }
}
