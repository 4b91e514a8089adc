package app.sdk;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import app.util.Md5Utils;

/** The hash that proves the device's signed-in account to the authorize page. */
final class SsoHash {
    static String of(Context context) {
        String account = new SsoAccountChecker().getAccountName(context);
        String seed = (account == null ? "" : account) + ":" + SdkHolder.getAppInfo().getClientId();
        return Md5Utils.md5(seed.getBytes(StandardCharsets.UTF_8), false);
    }
}
