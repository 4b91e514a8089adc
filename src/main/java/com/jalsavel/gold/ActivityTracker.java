/*
 * Lifecycle callback that keeps App's static current-activity reference pointing at the activity
 * most recently started or resumed, and clears it when that same activity stops.
 */
package com.jalsavel.gold;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private, so only code in this package can create it; App.onCreate registers one
     * instance.
     */
    ActivityTracker() {
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        App.setCurrentActivity(activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(bundle, StringMixer.mix("", ""));
    }

    /**
     * Setting on start as well as resume makes an activity reachable through App before it reaches
     * the foreground.
     */
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        App.setCurrentActivity(activity);
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        // The identity check matters because when activity A opens B, B starts and resumes before
        // A stops, so clearing unconditionally would erase B.
        if (App.getCurrentActivity() == activity) {
            App.setCurrentActivity(null);
        }

    }
}
