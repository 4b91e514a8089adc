/*
 * Sets up the ATSDK ad SDK once and starts it once, using two static flags. init turns off network
 * debug logging, runs the integration check, calls ATSDK.init with two values from
 * StringMixer.mix, and then logs whether MmkvPrefs holds a non-empty id. start works only after
 * init has succeeded, runs at most once, and runs only in the process whose name equals the
 * package name. Any exception in either step is logged and swallowed, so the matching flag stays
 * false and a later call tries again.
 */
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

    private static final String logTag = StringMixer.mix("", "");
    /**
     * Set only after ATSDK.init returns without throwing, so a failed init leaves it false and the
     * next init call tries again.
     */
    private static boolean sdkInitialized = false;
    /**
     * Set only after ATSDK.start returns, which keeps start from running twice.
     */
    private static boolean appStarted = false;

    /**
     * Passes the map directly to the SDK and does not check sdkInitialized, so it can be called
     * before or after init.
     */
    public static void initWithCustomMap(Map<String, Object> map) {
        ATSDK.initCustomMap(map);
    }

    public static void init(Context context) {
        if (sdkInitialized) {
            Log.w(logTag, StringMixer.mix("", ""));
            return;
        }

        Log.i(logTag, StringMixer.mix("", ""));

        try {
            ATSDK.setNetworkLogDebug(false);

            ATSDK.integrationChecking(context);

            ATSDK.init(
                context,
                StringMixer.mix("", ""),
                StringMixer.mix("", "")
            );

            // Set before the logging that follows, so a failure while reading preferences still
            // leaves the SDK marked as initialized.
            sdkInitialized = true;

            Log.i(logTag, StringMixer.mix("", ""));

            Log.i(logTag, StringMixer.mix("", ""));

            String kAppId = MmkvPrefs.getString(StringMixer.mix("", ""), "");
            if (kAppId != null && !kAppId.isEmpty()) {
                // Only a prefix reaches the log: an id of length 5 prints all 5 characters, and
                // one of length 20 prints the first 8.
                Log.i(logTag, StringMixer.mix("", "") + kAppId.substring(0, Math.min(8, kAppId.length())) + StringMixer.mix("", ""));
            } else {
                Log.w(logTag, StringMixer.mix("", ""));
            }

            Log.i(logTag, StringMixer.mix("", ""));

        } catch (Exception e) {
            // Catches everything the steps above throw, so init never passes an exception to its
            // caller.
            Log.e(logTag, StringMixer.mix("", "") + e.getMessage());
            e.printStackTrace();
        }
    }

    // Treats the process as the main one whenever it cannot be determined.
    private static boolean isMainProcess(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringMixer.mix("", ""));
            if (am == null) return true;

            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            // A missing or empty process list falls through to the default true.
            if (processInfos == null || processInfos.isEmpty()) return true;

            int myPid = android.os.Process.myPid();
            String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid) {
                    // Only a process named exactly after the package counts as main, so a process
                    // named like package:remote gives false.
                    boolean isMain = packageName.equals(info.processName);
                    Log.d(logTag, StringMixer.mix("", "") + info.processName + StringMixer.mix("", "") + isMain);
                    return isMain;
                }
            }
        } catch (Exception e) {
            Log.e(logTag, StringMixer.mix("", "") + e.getMessage());
        }

        // Also reached when no listed process has this pid.
        return true;
    }

    public static void start(Context context) {
        if (!sdkInitialized) {
            Log.w(logTag, StringMixer.mix("", ""));
            return;
        }

        if (appStarted) {
            Log.w(logTag, StringMixer.mix("", ""));
            return;
        }

        // Checked after the two flags, so the process lookup is skipped when start cannot proceed
        // anyway.
        if (!isMainProcess(context)) {
            Log.w(logTag, StringMixer.mix("", ""));
            return;
        }

        try {
            ATSDK.start();
            appStarted = true;
            Log.i(logTag, StringMixer.mix("", ""));
        } catch (Exception e) {
            Log.e(logTag, StringMixer.mix("", "") + e.getMessage());
            e.printStackTrace();
        }
    }

}
