/*
 * Its methods may be called before or after start. sendEvent does not need start, but the device
 * id and uuid stay empty until start loads or creates them in per-app shared preferences. Each
 * event captures the headers, user and test key at send time and is appended to the in-memory
 * list. It then goes to the filter as a flat string map and to the callback as JSON text.
 */
package app.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.config.AppConfig;
import app.config.AppLogCallback;
import app.config.AppLogDelegate;
import app.upload.UploadCallback;

/**
 * The analytics engine on the device alone: it keeps its ids, user, headers and the events it is sent,
 * hands each event to the filter and callback, and talks to no server.
 */
public final class DefaultAppLog implements AppLogDelegate {
    /**
     * Every sent event stays here, in order, and nothing in this class removes any.
     */
    private final List<JSONObject> events = new ArrayList<>();
    private final Map<String, Object> headers = new HashMap<>();
    private String appId;
    private Context context;
    private AppConfig config;
    /**
     * Empty until start runs.
     */
    private String did = "";
    private String uuid = "";
    private String userUniqueId;
    private String abTestKey;
    private boolean started;
    private boolean debugMode;
    private UploadCallback eventFilter;
    private AppLogCallback eventCallback;

    public DefaultAppLog() {
        this("");
    }

    public DefaultAppLog(String appId) {
        this.appId = appId;
    }

    @Override
    public void setUserUniqueId(@NonNull String userId) {
        userUniqueId = userId;
    }

    @NonNull
    @Override
    public String getDid() {
        return did;
    }

    @NonNull
    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public void setDebugModeFlag(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void setAbTestKey(@Nullable String key) {
        abTestKey = key;
    }

    /**
     * Keeps the context and config; the device id and uuid are made once per install and kept.
     */
    @Override
    public void start(@NonNull Context context, @NonNull AppConfig config, Activity activity) {
        // Keeps the application context when there is one, so a passed activity context is not
        // held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config.markInitialized();
        // This runs before the preferences name is built, so an empty id takes the config's app
        // token; e.g. id A1 reads applog_ids_A1.
        if (Strings.isEmpty(appId)) {
            appId = config.getAppToken();
        }
        SharedPreferences ids = this.context.getSharedPreferences("applog_ids_" + appId, Context.MODE_PRIVATE);
        did = ids.getString("did", null);
        uuid = ids.getString("uuid", null);
        // Only the device id decides: when it is missing, both ids are made and stored together,
        // and a stored device id with no uuid leaves uuid null.
        if (did == null) {
            // The device id is 32 hex digits without dashes; the uuid keeps its dashed
            // 36-character form.
            did = UUID.randomUUID().toString().replace("-", "");
            uuid = UUID.randomUUID().toString();
            ids.edit().putString("did", did).putString("uuid", uuid).apply();
        }
        // A user id set before start wins over the config's user id.
        if (userUniqueId == null) {
            userUniqueId = config.getUserId();
        }
        // Set last, once the ids and user are in place.
        started = true;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setHeader(String key, Object value) {
        headers.put(key, value);
    }

    /**
     * Builds the event, hands it to the filter and callback, and keeps it.
     */
    @Override
    public void sendEvent(@NonNull String eventName, @Nullable JSONObject params, int level) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("params", params != null ? params : new JSONObject());
            // A snapshot, so headers set later do not change this event.
            event.put("header", new JSONObject(headers));
            event.put("local_time_ms", System.currentTimeMillis());
            // JSONObject.put with a null value stores nothing, so a missing user id or test key
            // leaves its key out.
            event.put("user_unique_id", userUniqueId);
            event.put("ab_sdk_version", abTestKey);
            event.put("level", level);
        } catch (JSONException e) {
            // A failed put drops the event: it is neither kept nor reported.
            Log.e("AppLog", "event not built", e);
            return;
        }
        events.add(event);
        if (eventFilter != null) {
            Map<String, String> fields = new HashMap<>();
            // Every value becomes a string, so nested params arrive as JSON text; e.g. params
            // {"a":1} become the string {"a":1}.
            for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, String.valueOf(event.opt(key)));
            }
            eventFilter.onSuccess(fields, null);
        }
        if (eventCallback != null) {
            eventCallback.onEventValue(event.toString(), eventName);
        }
    }

    /** The events sent so far, oldest first. */
    public List<JSONObject> getEvents() {
        // The live list, not a copy.
        return events;
    }

    @Override
    public void addEventFilter(UploadCallback filter) {
        // Holds one filter at a time; a later call replaces the earlier one.
        eventFilter = filter;
    }

    @Override
    public void setEventCallback(AppLogCallback appLogCallback) {
        eventCallback = appLogCallback;
    }
}
