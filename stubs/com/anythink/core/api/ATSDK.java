package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the TopOn ad SDK's entry (not served by any registry). It shows no real ads: every ad
 * class here answers on the main thread, after the call returns, the way a real ad's callbacks arrive.
 * A run or test can make loads fail (failLoads) and set the ecpm that ads report.
 */
public class ATSDK {
    public static boolean failLoads;
    public static double ecpm = 1.0;
    static Map<String, Object> customMap;
    static boolean started;

    public static void initCustomMap(Map<String, Object> map) {
        customMap = map;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
        started = true;
    }

    /** Runs each answer in turn on the main thread, after the calling code has returned. */
    public static void answer(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) main.post(step);
    }
}
