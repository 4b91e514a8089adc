/*
 * Application subclass holding process-wide static state: a singleton reference set in onCreate,
 * and the current activity, which ActivityTracker keeps updated through the static setter.
 * onCreate gives each non-main process its own WebView data directory, initializes MMKV, logs one
 * message and registers the tracker last. initSdks is not called from this class; it reads a
 * stored MMKV string and only when that is non-empty starts OAID retrieval and the startup, ad and
 * analytics SDKs in a fixed order, otherwise it logs the current call stack and returns early.
 */
package com.jalsavel.gold;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.mmkv.MMKV;
import com.calrenor.helper.DeviceInfoHelper;
import com.calrenor.helper.MmkvPrefs;

import java.util.List;

import kotlin.collections.ArraysKt;

import app.strings.StringMixer;

import app.analytics.SolarEngineInitializer;

import app.ads.TTAdInitializer;

import app.ads2.AdSdkInitializer;

import startup.StartupInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    /**
     * Assigned through Companion.setInstance in onCreate; Companion.getInstance throws if read
     * before that.
     */
    public static App instance;
    /**
     * Holds a strong reference to the tracked activity, or null after that activity stops.
     */
    private static Activity currentActivity;
    public static final Companion Companion = new Companion(null);

    public static final Activity getCurrentActivity() {
        return currentActivity;
    }

    public static final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Callback target for the asynchronous OAID lookup in initSdks; stores the value under a fixed
     * key.
     */
    private static final void saveOaid(String oaid) {
        MmkvPrefs.putString(StringMixer.mix("", ""), oaid);
    }

    /**
     * Instance-level view of the same static field that getCurrentActivity returns.
     */
    public final Activity getActivity() {
        return currentActivity;
    }

    public final void initSdks() {
        CharSequence stored = MmkvPrefs.getString(StringMixer.mix("", ""), "");
        Intrinsics.checkNotNullExpressionValue(stored, StringMixer.mix("", ""));
        // An empty stored value stops initialization entirely: no SDK is started and only
        // diagnostic logging runs.
        if (stored.length() == 0) {
            Log.e(StringMixer.mix("", ""), StringMixer.mix("", ""));
            Log.e(StringMixer.mix("", ""), StringMixer.mix("", ""));
            // ArraysKt.take returns at most the first 10 frames, or all frames if the stack is
            // shorter.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, StringMixer.mix("", ""));
            // log the first frames of the calling stack
            for (StackTraceElement element : (List<StackTraceElement>) ArraysKt.take(stackTrace, 10)) {
                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + element);
            }
            return;
        }
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
        // The OAID arrives through the callback at some later point, so the SDKs below start
        // without waiting for it.
        DeviceInfoHelper.INSTANCE.getOaidAsync(this, oaid -> saveOaid(oaid));
        StartupInitializer.init(getApplicationContext());
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
        TTAdInitializer.initTTAdSdk(getApplicationContext());
        // init is called before start on the same SDK wrapper, both with the application context.
        AdSdkInitializer.init(getApplicationContext());
        AdSdkInitializer.start(getApplicationContext());
        SolarEngineInitializer.initSolarEngine(getApplicationContext());
        Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Companion.setInstance(this);
        // each extra process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check above.
            String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) {
                // Android does not allow two processes to share one WebView data directory, and
                // the suffix must be set before any WebView is created in this process.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MMKV.initialize(this);
        CharSequence stored = MmkvPrefs.getString(StringMixer.mix("", ""), "");
        String tag = StringMixer.mix("", "");
        StringBuilder builder = new StringBuilder().append(StringMixer.mix("", ""));
        Intrinsics.checkNotNullExpressionValue(stored, StringMixer.mix("", ""));
        String encodedText;
        String encodedKey;
        if (stored.length() == 0) {
            encodedText = "";
            encodedKey = "";
        } else {
            encodedText = "";
            encodedKey = "";
        }
        Log.i(tag, builder.append(StringMixer.mix(encodedText, encodedKey)).toString());
        // Registered at the end of onCreate, so activity tracking begins once this setup has
        // finished.
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Kotlin-style synthetic constructor; the marker argument is ignored, and the Companion
         * field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final App getInstance() {
            App app = App.instance;
            if (app == null) {
                // Throws when onCreate has not yet stored the instance, so the null app below is
                // never returned.
                Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            }

            return app;
        }

        public final void setInstance(App app) {
            // Rejects null, so instance is only ever set to a real App.
            Intrinsics.checkNotNullParameter(app, StringMixer.mix("", ""));
            App.instance = app;
        }
    }
}
