package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.reyun.solar.engine.infos.SECustomEventModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the SolarEngine analytics SDK (not served by any registry). It sends nothing: initialize
 * answers success on the main thread, the distinct id is made once per install and kept, the preset
 * properties are read from the device, and track keeps the events it was given.
 */
public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private final List<SECustomEventModel> tracked = new ArrayList<>();
    private Context context;
    private SolarEngineConfig config;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
        this.context = context.getApplicationContext();
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        this.context = context.getApplicationContext();
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationCompleted(0));
    }

    public String getDistinctId() {
        SharedPreferences prefs = context.getSharedPreferences("solar_engine", Context.MODE_PRIVATE);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        return id;
    }

    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("_distinct_id", getDistinctId());
            properties.put("_device_model", Build.MODEL);
            if (config != null && config.androidIdEnabled) {
                properties.put("_android_id",
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    public void track(SECustomEventModel event) {
        tracked.add(event);
    }

    /** The events track was given, oldest first. */
    public List<SECustomEventModel> getTrackedEvents() {
        return tracked;
    }
}
