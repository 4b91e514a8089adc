/*
 * Static entry points that ask OaidImplFactory for a provider and then either pass it the callback
 * or return its support flag.
 */
package oaid;

import android.content.Context;

import oaid.impl.OaidImplFactory;

/***
 * OAID获取helper类
 */
public final class OaidHelper {
    /**
     * 获取OAID，结果通过callback回调接口返回
     */
    public static void getOaid(Context context, OaidCallback callback) {
        // A new provider is created on every call, and nothing is shared between getOaid and
        // isSupported.
        OaidProvider provider = OaidImplFactory.createProvider(context);
        OaidLogger.log("OAID implements class: " + provider.getClass().getName());
        provider.requestOaid(callback);
    }

    /**
     * 返回是否支持OAID获取
     */
    public static boolean isSupported(Context context) {
        OaidProvider provider = OaidImplFactory.createProvider(context);
        return provider.supported();
    }
}
