/*
 * Sends custom events through SolarEngineManager, but only once SolarEngineInitializer reports
 * success; before that, events are dropped with a warning. trackEvent forwards to
 * trackEventWithProperties with both property objects null. Every event is sent under one fixed
 * event name, and the caller's eventName appears only in the debug log line.
 */
package app.analytics;

import android.util.Log;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;

import app.strings.StringMixer;

import org.json.JSONObject;

/**
 * 自定义事件发送类
 */
public class EventTracker {
    private static final String TAG = StringMixer.mix("", "");
    
    /**
     * 发送自定义事件（无属性）
     *
     * @param eventName 事件名称
     */
    public static void trackEvent(String eventName) {
        trackEventWithProperties(eventName, null, null);
    }
    
    /**
     * 发送带属性的自定义事件
     *
     * @param eventName 事件名称
     * @param eventProperties 事件静态属性
     * @param eventDynamicProperties 事件动态属性
     */
    public static void trackEventWithProperties(String eventName, JSONObject eventProperties, JSONObject eventDynamicProperties) {
        // Events sent before initialization completes are not queued or retried, so they are lost.
        if (!SolarEngineInitializer.isInitialized()) {
            Log.w(TAG, StringMixer.mix("", ""));
            return;
        }
        
        // Any exception from building or sending the event is logged and swallowed, so callers
        // never see a failure.
        try {
            // 创建自定义事件，事件名使用固定值
            SECustomEventModel eventModel = new SECustomEventModel(
                StringMixer.mix("", ""), 
                eventProperties, 
                eventDynamicProperties
            );
            
            // 发送事件
            SolarEngineManager.getInstance().track(eventModel);
            // 打印传递的数据
            Log.d(TAG, StringMixer.mix("", "") + eventName + 
                (eventProperties != null ? StringMixer.mix("", "") + eventProperties.toString() : "") +
                (eventDynamicProperties != null ? StringMixer.mix("", "") + eventDynamicProperties.toString() : ""));
        } catch (Exception e) {
            Log.e(TAG, StringMixer.mix("", "") + e.getMessage(), e);
        }
    }
}
