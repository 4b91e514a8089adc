/*
 * Reads two identifiers from the system TelephonyManager by calling declared methods found by
 * reflection, and caches each one in a static field. Both getters are synchronized on the class,
 * so the lookup and the cache write happen for one caller at a time. Every result passes through
 * StringUtil.normalize.
 */
package device.ids.Pgl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class TelephonyIds {
    static String telephonyId;
    static String secondaryTelephonyId;

    // returns the cached secondaryTelephonyId when present, otherwise reads the value via reflection
    @SuppressLint({"MissingPermission"})
    public static synchronized String getSecondaryTelephonyId(Context context) {
        String str = secondaryTelephonyId;
        if (str != null) {
            return StringUtil.normalize(str);
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                // This exception only routes a missing service into the catch below, so the method
                // returns normalize(null) rather than failing.
                throw new NullPointerException("null TM");
            }
            Method declaredMethod = manager.getClass().getDeclaredMethod(new String(ByteDecoder.decode("")));
            // setAccessible lets the call reach a declared method that is not public.
            declaredMethod.setAccessible(true);
            // Only a non-null result is cached in practice; if the lookup fails or returns null,
            // the field stays null and the next call tries the reflection again.
            secondaryTelephonyId = (String) declaredMethod.invoke(manager);
        } catch (Throwable unused) {
        }
        return StringUtil.normalize(secondaryTelephonyId);
    }

    @SuppressLint({"MissingPermission"})
    public static synchronized String getTelephonyId(Context context) {
        // The same cache check as the secondary getter, on its own field.
        String str = telephonyId;
        if (str != null) {
            return StringUtil.normalize(str);
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                throw new NullPointerException("null TM");
            }
            Method declaredMethod = manager.getClass().getDeclaredMethod(new String(ByteDecoder.decode("")));
            declaredMethod.setAccessible(true);
            telephonyId = (String) declaredMethod.invoke(manager);
        } catch (Throwable unused) {
        }
        // The value is normalized both when it comes from the cache and when it is freshly read,
        // so callers see the same form either way.
        return StringUtil.normalize(telephonyId);
    }
}
