package app.ads2;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.calrenor.helper.MmkvPrefs;

import java.util.List;
import java.util.Map;

import app.strings.StringMixer;

public class AdSdkInitializer {

    private static final String logTag = StringMixer.s("", "");
    private static boolean sdkInitialized = false;
    private static boolean appStarted = false;

    public static void initWithCustomMap(Map<String, Object> map) {
        ATSDK.initCustomMap(map);
    }

    public static void init(Context context) {
        if (sdkInitialized) {
            Log.w(logTag, StringMixer.s("", ""));
            return;
        }

        Log.i(logTag, StringMixer.s("", ""));

        try {
            ATSDK.setNetworkLogDebug(false);

            ATSDK.integrationChecking(context);

            ATSDK.init(
                context,
                StringMixer.s("", ""),
                StringMixer.s("", "")
            );

            sdkInitialized = true;

            Log.i(logTag, StringMixer.s("", ""));

            Log.i(logTag, StringMixer.s("", ""));

            String kAppId = MmkvPrefs.getString(StringMixer.s("", ""), "");
            if (kAppId != null && !kAppId.isEmpty()) {
                Log.i(logTag, StringMixer.s("", "") + kAppId.substring(0, Math.min(8, kAppId.length())) + StringMixer.s("", ""));
            } else {
                Log.w(logTag, StringMixer.s("", ""));
            }

            Log.i(logTag, StringMixer.s("", ""));

        } catch (Exception e) {
            Log.e(logTag, StringMixer.s("", "") + e.getMessage());
            e.printStackTrace();
        }
    }

    // Treats the process as the main one whenever it cannot be determined.
    private static boolean isMainProcess(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringMixer.s("", ""));
            if (am == null) return true;

            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null || processInfos.isEmpty()) return true;

            int myPid = android.os.Process.myPid();
            String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid) {
                    boolean isMain = packageName.equals(info.processName);
                    Log.d(logTag, StringMixer.s("", "") + info.processName + StringMixer.s("", "") + isMain);
                    return isMain;
                }
            }
        } catch (Exception e) {
            Log.e(logTag, StringMixer.s("", "") + e.getMessage());
        }

        return true;
    }

    public static void start(Context context) {
        if (!sdkInitialized) {
            Log.w(logTag, StringMixer.s("", ""));
            return;
        }

        if (appStarted) {
            Log.w(logTag, StringMixer.s("", ""));
            return;
        }

        if (!isMainProcess(context)) {
            Log.w(logTag, StringMixer.s("", ""));
            return;
        }

        try {
            ATSDK.start();
            appStarted = true;
            Log.i(logTag, StringMixer.s("", ""));
        } catch (Exception e) {
            Log.e(logTag, StringMixer.s("", "") + e.getMessage());
            e.printStackTrace();
        }
    }

}
