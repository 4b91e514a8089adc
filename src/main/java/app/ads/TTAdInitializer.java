/*
 * Initializes and starts the TTAdSdk with one fixed configuration, and does nothing if the SDK
 * already reports ready. The builder turns mediation on, turns notifications and debug mode off,
 * and sets single-process mode. It also attaches a custom controller that answers the SDK's
 * questions about which device identifiers and permissions it may use. init is called before
 * start, and both start callbacks are empty, so neither outcome reaches the caller.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.jalsavel.gold.App;
import com.calrenor.helper.MmkvPrefs;

import app.strings.StringMixer;
import app.util.AppUtils;

public class TTAdInitializer {

    private static final String TAG = StringMixer.mix("", "");

    public static void initTTAdSdk (Context c){
        // Returning early when the SDK reports ready means repeated calls after that point skip
        // building and applying the config again.
        if (TTAdSdk.isSdkReady()) {
            return;
        }

        Log.i(TAG, StringMixer.mix("", ""));
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(StringMixer.mix("", ""))
                .appName(StringMixer.mix("", ""))
                .useMediation(true) // 是否使用聚合SDK
                .titleBarTheme(1) // 落地页主题
                .allowShowNotify(false) // 是否允许sdk弹出通知弹窗
                .debug(false) // 是否展示debug日志和开启debug模式
                .supportMultiProcess(false) // 是否支持多进程
                .customController(new TTCustomController(){
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }
                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }
                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }
                    @Override
                    public String getDevOaid() {
                        // A non-empty OAID stored in MmkvPrefs wins. An empty stored value, which
                        // is also what a missing key returns here, falls back to the SDK's own
                        // lookup.
                        String moaid =  MmkvPrefs.getString(StringMixer.mix("", ""), "");
                        if (!"".equals(moaid)){
                           return moaid;
                        }
                        return super.getDevOaid();
                    }
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                    @Override
                    public String getAndroidId() {
                        // This is evaluated whenever the SDK asks for the ID, so App.instance and
                        // its activity must be available at that moment.
                        return AppUtils.getDeviceId(App.instance.getActivity());
                    }
                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }
                })
                .build();
        // The config is applied by init and then start is requested.
        TTAdSdk.init(c,config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
