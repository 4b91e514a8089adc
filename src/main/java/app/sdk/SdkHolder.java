/*
 * Process-wide holder for the AppInfo passed at startup. init stores it only on the first valid
 * call, and getAppInfo throws until then.
 */
package app.sdk;

import android.text.TextUtils;

/**
 * @Description: SDK持有者，保存初始化时传入的应用信息
 */
public class SdkHolder {
    /**
     * Created eagerly when the class loads.
     */
    private static SdkHolder instance = new SdkHolder();
    private boolean initialized = false;
    private AppInfo appInfo;

    private SdkHolder() {
    }

    private static void checkInitialized() {
        if (!instance.initialized) {
            throw new RuntimeException(
                    "bd sdk was not initall! please use: BdSdk.init() in your app Application or your main Activity. when you want to use bd sdk function, make sure call BdSdk.init() before this function");
        }
    }

    public static AppInfo getAppInfo() {
        checkInitialized();
        return instance.appInfo;
    }

    public static void init(AppInfo appInfo) {
        // Later calls are ignored, even with different info; the first call must carry non-null
        // info with a non-empty appKey and redirect, or it throws.
        if (!instance.initialized) {
            if (appInfo == null || TextUtils.isEmpty(appInfo.getAppKey()) || TextUtils.isEmpty(appInfo.getRedirect())) {
                throw new RuntimeException("please set right app info (appKey,redirect");
            }
            instance.appInfo = appInfo;
            instance.initialized = true;
        }
    }
}
