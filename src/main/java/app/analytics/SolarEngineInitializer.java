/*
 * Initializes the SolarEngine analytics SDK and keeps the outcome in a static flag that
 * isInitialized exposes. preInit runs first. A config that enables OAID and Android ID collection
 * then gets an attribution listener that only logs, and initialize is called with a completion
 * callback. When the callback gets code 0, it sets the flag and stores the distinct ID in
 * MmkvPrefs. It also stores a JSON object built from the preset OAID, Base64-encoded, and the
 * preset Android ID. Any other code leaves the flag false.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.calrenor.helper.MmkvPrefs;

import app.strings.StringMixer;

import org.json.JSONObject;

/**
 * Solar Engine 厂商统计SDK初始化
 */
public class SolarEngineInitializer {
    private static final String TAG = StringMixer.mix("", "");
    /**
     * Set to true only inside the completion callback with code 0, so it stays false while
     * initialization is still in progress.
     */
    private static boolean initialized = false;
    
    /**
     * 初始化Solar Engine SDK
     *
     * @param context Application Context
     */
    public static void initSolarEngine(Context context) {
        // The guard checks only this flag, so a call made before the first callback arrives, or
        // after a failed attempt, runs the whole sequence again.
        if (initialized) {
            Log.i(TAG, StringMixer.mix("", ""));
            return;
        }
        
        try {
            Log.i(TAG, StringMixer.mix("", ""));
            
            // 预初始化SDK
            SolarEngineManager.getInstance().preInit(context, StringMixer.mix("", ""));
            
            // 创建SDK配置
            SolarEngineConfig config = new SolarEngineConfig.Builder()
                    // 采集OAID
                    .isOAIDEnabled(true)
                    // 采集AndroidID
                    .isAndroidIDEnabled(true)
                    .build();
            
            // 设置归因监听
            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int code) {
                    Log.e(StringMixer.mix("", ""), StringMixer.mix("", ""));
                }
                
                @Override
                public void onAttributionSuccess(JSONObject json) {
                    Log.e(StringMixer.mix("", ""), StringMixer.mix("", ""));
                }
            });
            
            // 初始化Solar Engine
            SolarEngineManager.getInstance().initialize(
                    context,
                    StringMixer.mix("", ""),
                    config,
                    new OnInitializationCallback() {
                        @Override
                        public void onInitializationCompleted(int code) {
                            // Only code 0 counts as success; any other code resets the flag and
                            // logs the code.
                            if (code == 0) {
                                // 初始化成功
                                initialized = true;
                                Log.i(StringMixer.mix("", ""), StringMixer.mix("", ""));

                                // All storage steps share this one try, so an exception in any of
                                // them skips the writes after it while the flag stays true.
                                try {
                                    // 获取设备ID
                                    String deviceId = SolarEngineManager.getInstance().getDistinctId();
                                    // 保存 DeviceId 到本地
                                    MmkvPrefs.putString(StringMixer.mix("", ""), deviceId);
                                    
                                    // 获取预置属性
                                    JSONObject presetProperties = SolarEngineManager.getInstance().getPresetProperties();
                                    
                                    // 创建新的JSONObject
                                    JSONObject deviceInfo = new JSONObject();
                                    
                                    // 获取原始 OAID 值
                                    String oaid = "";
                                    String androidId = "";
                                    
                                    // When presetProperties is null, deviceInfo stays empty and
                                    // its string form "{}" is still stored below.
                                    if (presetProperties != null) {
                                        oaid = presetProperties.optString(StringMixer.mix("", ""), "");
                                        androidId = presetProperties.optString(StringMixer.mix("", ""), "");

                                        // Only a non-empty OAID is encoded. NO_WRAP keeps the
                                        // output on one line; for example, a value whose bytes
                                        // number 5 becomes 8 Base64 characters.
                                        if (!oaid.isEmpty()) {
                                            try {
                                                // 使用Android Base64工具类进行编码
                                                String encodedOaid = android.util.Base64.encodeToString(
                                                        oaid.getBytes(StringMixer.mix("", "")),
                                                        android.util.Base64.NO_WRAP
                                                );
                                                Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + oaid);
                                                Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + encodedOaid);
                                                // oaid is replaced only after encoding succeeds; if
                                                // getBytes or encoding throws, the catch leaves the
                                                // raw OAID in place.
                                                oaid = encodedOaid;
                                            } catch (Exception e){
                                                // 编码失败时保留原始 OAID
                                                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage());
                                            }
                                        }
                                        
                                        // 添加 OAID 和原始 AndroidID
                                        deviceInfo.put(StringMixer.mix("", ""), oaid);
                                         // The Android ID is put unencoded, even when it is empty.
                                         deviceInfo.put(StringMixer.mix("", ""), androidId);
                                        Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + androidId);
                                    }
                                    
                                    // 记录最终获取到的数据
                                    String finalDeviceInfo = deviceInfo.toString();
                                    // This is written only after deviceInfo is complete, so an
                                    // exception earlier in the block means no write here.
                                    MmkvPrefs.putString(StringMixer.mix("", ""), finalDeviceInfo);
                                    Log.i(StringMixer.mix("", ""), StringMixer.mix("", "") + finalDeviceInfo);
                                } catch (Exception e) {
                                    Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + e.getMessage(), e);
                                }
                            } else {
                                // 初始化失败
                                initialized = false;
                                Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + code);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Only exceptions thrown while setting up and calling initialize land here; errors
            // inside the completion callback go to its own catch.
            Log.e(TAG, StringMixer.mix("", "") + e.getMessage(), e);
        }
    }
    
    /**
     * 检查SDK是否已初始化
     *
     * @return 初始化状态
     */
    public static boolean isInitialized() {
        return initialized;
    }
}
