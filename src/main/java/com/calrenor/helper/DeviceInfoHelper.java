/*
 * Supplies device identifiers and model data through one shared instance. The synchronous lookup
 * caches a secure-settings value in MmkvPrefs. The asynchronous lookup returns the cached value or
 * asks OaidHelper, and delivers the answer through OaidCallbackAdapter.
 */
package com.calrenor.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import callback.ResultCallback;
import oaid.OaidHelper;
import app.strings.StringMixer;

public final class DeviceInfoHelper {
  public static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

  private DeviceInfoHelper() {
  }

  public final String getOaid(Context context) {
    String oaidFromSp = MmkvPrefs.getString(StringMixer.mix("", ""), "");
    // An empty string also means "not cached", so a stored empty value causes the settings read
    // again on every call.
    if (oaidFromSp.equals("")) {
      // Nothing cached yet: read it from the secure settings and store it
      oaidFromSp = Settings.Secure.getString(context.getContentResolver(), StringMixer.mix("", ""));
      MmkvPrefs.putString(StringMixer.mix("", ""), oaidFromSp);
    }

    return oaidFromSp;
  }

  public final String getModel() {
    return Build.MODEL;
  }

  public final String getBrand() {
    return Build.BRAND;
  }

  public final void getOaidAsync(Context context, ResultCallback<String> callback) {
    String cachedOaid = MmkvPrefs.getString(StringMixer.mix("", ""), "");
    // On a cache hit the answer comes synchronously on the caller's thread. Unsupported devices
    // get "", and supported ones get the result when OaidHelper calls back. This method writes
    // nothing to the cache.
    if (!cachedOaid.equals("")) {
      if (callback != null) {
        callback.onResult(cachedOaid);
      }
    } else if (OaidHelper.isSupported(context)) {
      OaidHelper.getOaid(context, new OaidCallbackAdapter(callback));
    } else if (callback != null) {
      callback.onResult("");
    }
  }

  public final String getOaidPlaceholder() {
    return StringMixer.mix("", "");
  }

  public final int getPermissionRequestCode() {
    return 101;
  }
}
