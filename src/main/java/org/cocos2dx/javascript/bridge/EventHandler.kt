/*
 * Dispatches named calls from the Cocos script layer to native Android services. onHandle takes
 * commands asynchronously and moves them to the activity's UI thread. It then routes each name
 * through onHandleInner to ad display, WeChat login and payout, the clipboard, vibration,
 * attribution events or token requests, and answers through the optional callback where a branch
 * uses one. onHandleImmediately instead returns a string at once for read-only queries such as
 * version, device details, stored identifiers and review state. The only mutable state is the
 * interstitial counter used by checkInsertVideo, which is reached only from the UI-thread path.
 */
package org.cocos2dx.javascript.bridge

import app.ads2.AdSdkInitializer
import app.analytics.EventTracker
import android.util.Log
import attribution.AttributionTracker
import com.jalsavel.gold.App
import com.calrenor.helper.AdConfigManager
import com.calrenor.helper.AdHelper
import com.calrenor.helper.DeviceInfoHelper
import com.calrenor.helper.GsonHelper
import com.calrenor.helper.MmkvPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxHelper
import app.activity.StateManager
import app.util.AppUtils
import tsec.TSecHelper
import app.wechat.api.WeChatPay

/**
 * The public constants are names the script side passes as function. Several of them, such as
 * CALL_GET_VERSION_CODE, are handled only by onHandleImmediately, so sending them to onHandle does
 * nothing.
 */
object EventHandler {
    const val WX_CALLBACK = "wxCallBack"
    const val AD_CALLBACK = "adCallBack"
    const val CALL_GET_REVIEW_STATE = "getReviewState"

    const val CALL_SOLAR_DATA = "getSolarData"
    const val CALL_GET_VERSION_CODE = "getVersionCode"// 获取版本号
    const val CALL_GET_DEVICE_BRAND = "getDeviceBrand"// 获取设备品牌
    const val CALL_GET_DEVICE_MODEL = "getDeviceModel"// 获取设备型号
    const val CALL_GET_VERSION_NAME = "getVersionName"// 获取App版本信息

    const val GET_APP_INFO_FROM_NATIVE = "getAppInfoFromNative"// 获取App信息
    const val CALL_GET_ADSPARK_BD_DID = "getAdSparkBdDid"

    const val CALL_GET_HOTUPDATE_URL = "getHotDateUrl"// 获取热更新地址
    const val CALL_LOG_EVENT_ACTIVATE = "logEventActivate"// 激活事件
    const val CALL_LOG_EVENT_SIGN_IN = "logEventSignIn"// 注册事件
    const val CALL_LOG_EVENT_LOADING = "logEventLoading"// 加载事件
    const val CALL_GET_PROMOTION_CHANNEL = "getPromotionChannel"// 获取渠道号


    private const val CALL_WX_LOGIN = "callWxLogin"// 微信登录
    private const val LOAD_NATIVE_VIDEO = "loadNativeVideo"// 预加载激励视频广告
    private const val CALL_NATIVE_VIDEO = "callNativeVideo"// 播放激励视频广告
    private const val LOAD_COMPLETE_ENTER_GAME = "loadCompleteEnterGame"// 游戏启动完毕
    private const val CALL_COPY_STRING_TO_CLIPBOARD = "copyStrToClipboard"// 复制内容到剪贴板
    private const val ALERT_INSERT_AD = "alertInsertAd"// 播放插屏广告
    private const val CALL_START_VIBRATE = "startVibrateConfig"// 震动

    private const val CALL_GET_OAID = "getOAID"// 获取oaid
    private const val CALL_GET_ANDROID_ID = "getAndroidId"// 获取安卓id
    private const val CALL_SET_ROLE_ID = "callSetRoleID" // 设置角色ID
    private const val CALL_WX_GET_MONEY = "callWxGetMoney"
    // 获取TSEC令牌
    private const val CALL_GET_T_SEC_TOKEN = "getTSecToken"
    // 每累计这么多次插屏请求展示一次插屏
    private const val SKIP_INSERT_AD_LIMIT = 1
    // 记录当前广告调用次数
    private var insertVideoCallTimes = 0

    /**
     * Pre-increments the counter and returns true once it reaches SKIP_INSERT_AD_LIMIT, resetting
     * it to zero. With the limit at 1, every call goes from 0 to 1, resets and returns true; a
     * limit of 3 would give false, false, true.
     */
    private fun checkInsertVideo(): Boolean {
        if (++insertVideoCallTimes >= SKIP_INSERT_AD_LIMIT) {
            insertVideoCallTimes = 0
            return true
        } else {
            return false
        }
    }

    /**
     * Does nothing when activity is null, so no callback fires. Otherwise the work is posted to
     * the UI thread, and any exception thrown by a handler is printed and swallowed without a
     * further callback.
     */
    fun onHandle(activity: AppActivity? = null, function: String, map: Map<String, Any>?, callback: NativeCallCocosBridge.CallbackFunction?) {
        activity?.runOnUiThread {
            try {
                onHandleInner(activity, function, map, callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Names with no branch here fall through silently, since this when has no else.
     */
    private fun onHandleInner(activity: AppActivity, function: String, map: Map<String, Any>?, callback: NativeCallCocosBridge.CallbackFunction?) {
        when (function) {
            CALL_SET_ROLE_ID -> {
                // A missing "id" becomes the text "null" because toString is called on a nullable
                // value. toLongOrNull then fails, and the parity check below falls back to 0.
                val roleId = map?.get("id").toString()
                AdConfigManager.INSTANCE.userInfo.setRoleId(roleId)
                AttributionTracker.getInstance().setRoleId(roleId)
                // fetchAds receives a block that calls StateManager.loadConfigs, so config loading
                // is tied to that ad fetch instead of running here directly.
                AdHelper.INSTANCE.fetchAds(100000) {
                    StateManager.INSTANCE.loadConfigs()
                }
                // roleID_AB_ODD is "1" only for positive odd ids. For example, 7 % 2 is 1, giving
                // "1", while -7 % 2 is -1 in Kotlin and gives "0", as do 0 and any non-numeric id.
                AdSdkInitializer.initWithCustomMap(
                    mapOf("roleID_AB_ODD" to if((roleId.toLongOrNull() ?: 0L) % 2 == 1L) "1" else "0",
                        "channel" to "sbz","sub_channel" to "convert")
                )
            }
            CALL_COPY_STRING_TO_CLIPBOARD -> {
                Cocos2dxHelper.copyTextToClipboard(map?.get("content").toString())
            }
            CALL_WX_GET_MONEY -> {
                // Reads result.packageInfo from a nested map; a missing level or a result that is
                // not a map yields an empty string instead of null.
                val packageInfo = (map?.get("result") as? Map<*, *>)?.get("packageInfo")?.toString().orEmpty()
                // Failures are logged here, so they don't reach the catch in onHandle.
                try {
                    WeChatPay.getInstance().confirmGetMoney(App.instance.activity, packageInfo)
                } catch (e: Exception) {
                    Log.e("callWxGetMoney", "onHandleInner: ", e)
                }
            }
            CALL_NATIVE_VIDEO -> {
                activity.showNativeVideoAd(callback)
            }
            LOAD_NATIVE_VIDEO -> {
                activity.loadNativeVideoAd(callback)
            }
            LOAD_COMPLETE_ENTER_GAME -> {
                activity.autoShowBannerAndNativeAds()
            }
            CALL_WX_LOGIN -> {
                WeChatPay.getInstance().login(App.instance.activity)
            }
            CALL_START_VIBRATE -> {
                // Duration is in milliseconds and defaults to 100 when absent or non-numeric. It
                // is converted to seconds as a float, so 250 becomes 0.25f and the default becomes
                // 0.1f.
                val millis = map?.get("duration")?.toString()?.toLongOrNull() ?: 100
                Cocos2dxHelper.vibrate((millis / 1000f))
            }
            CALL_LOG_EVENT_ACTIVATE -> {
                AttributionTracker.getInstance()
                    .trackEvent("grown_attribution_event_custom_activition")
                EventTracker.trackEvent("grown_event_custom_activition")
            }

            CALL_LOG_EVENT_SIGN_IN -> {
                AttributionTracker.getInstance()
                    .trackEvent("grown_attribution_event_custom_register")
                EventTracker.trackEvent("grown_event_custom_register")
            }

            CALL_LOG_EVENT_LOADING -> {

            }
            CALL_GET_T_SEC_TOKEN -> {
                // The callback receives the token on success or an empty string on error, so the
                // script side can detect failure by an empty result.
                TSecHelper.requestTSecToken(object : TSecHelper.TokenListener {
                    override fun onSuccess(token: String) {
                        Log.d("TSEC", "onSuccess: $token")
                        callback?.callback(token)
                    }

                    override fun onError(error: String) {
                        Log.e("TSEC", "onError: $error")
                        callback?.callback("")
                    }
                })
            }
            ALERT_INSERT_AD -> {
                // Only the text "true", in any letter case, forces display; anything else,
                // including a missing key, defers to the counter.
                val forceShow = map?.get("immediate")?.toString()?.toBoolean() ?: false
                // Because of short-circuit evaluation, a forced show skips checkInsertVideo and
                // leaves the counter unchanged.
                val showAd = forceShow || checkInsertVideo()
                if (showAd) {
                    activity.showInsertAd()
                }
            }
        }
    }


    /**
     * Runs on the caller's thread and returns synchronously. An unknown name throws
     * IllegalStateException, which the caller must handle.
     */
    fun onHandleImmediately(activity: AppActivity? = null, function: String, map: Map<String, Any>?): String {
        return when (function) {
            GET_APP_INFO_FROM_NATIVE -> {
                // The literal JSON is used when toJson returns null.
                GsonHelper.INSTANCE.toJson(mapOf("appId" to "fyhj")) ?: """{"appId":"fyhj"}"""
            }
            CALL_SOLAR_DATA -> {
                MmkvPrefs.getString("SOLAR_DATA", "")
            }

            CALL_GET_VERSION_CODE -> {
                // versionCode is the integer from PackageInfo, returned as decimal text.
                App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionCode.toString()
            }

            CALL_GET_OAID -> {
                MmkvPrefs.getString("OAID", "")
            }
            CALL_GET_DEVICE_BRAND -> {
                DeviceInfoHelper.INSTANCE.brand
            }

            CALL_GET_DEVICE_MODEL -> {
                DeviceInfoHelper.INSTANCE.model
            }

            CALL_GET_VERSION_NAME -> {
                AppUtils.getAppVersion(App.instance)
            }

            CALL_GET_ADSPARK_BD_DID -> {
                MmkvPrefs.getString("DISTINCT_ID", "")
            }

            CALL_GET_HOTUPDATE_URL -> {
                AdConfigManager.INSTANCE.adConfig.getHotUpdateUrl()
            }
            CALL_GET_ANDROID_ID -> {
                // Without an activity the id is not read, and an empty string is returned.
                activity?.let { AppUtils.getDeviceId(it) } ?: ""
            }
            CALL_GET_REVIEW_STATE -> {
                // Review mode is reported as the uppercase strings "TRUE" or "FALSE", not as a
                // JSON boolean.
                if (AdConfigManager.INSTANCE.isReviewMode) "TRUE" else "FALSE"
            }
            CALL_GET_PROMOTION_CHANNEL -> {
                "mix"
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

}

// 延迟指定毫秒后执行
private fun delayLaunch(delayMillis: Long, block: () -> Unit) {
    // Launches in GlobalScope on the main dispatcher, so the block runs on the UI thread after
    // delayMillis and is not cancelled along with any activity.
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        block()
    }
}
