/*
 * Holds one shared WeChat SDK client and uses it for WeChat login and for confirming a merchant
 * transfer to the user. init creates and registers the IWXAPI client, and login calls init itself.
 * confirmGetMoney uses the existing api field as it is, so init or login must run first, or api is
 * still null when the version check reads it.
 */
package app.wechat.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {
    private IWXAPI api;
    private String money = "";

    public static WeChatPay getInstance() {
        return InstanceHolder.INSTANCE.getHelper();
    }

    /**
     * Enum-based singleton: the JVM builds INSTANCE, and with it the single WeChatPay, once, on
     * the first getInstance call.
     */
    private enum InstanceHolder {
        INSTANCE;

        private WeChatPay helper = null;

        InstanceHolder() {
            helper = new WeChatPay();
        }

        private WeChatPay getHelper() {
            return helper;
        }
    }

    /**
     * Produces the URL-encoded query "mchId=…&appId=…&package=…" for the transfer view;
     * Uri.Builder percent-encodes aPackage.
     */
    private String genQueryInfo(String aPackage) {
        return new Uri.Builder()
                .appendQueryParameter("mchId", "YOUR_MCH_ID")
                .appendQueryParameter("appId", "YOUR_WECHAT_APP_ID")
                .appendQueryParameter("package", aPackage)
                .build().getEncodedQuery();

    }

    public IWXAPI getApi() {
        return api;
    }

    public void init(Context context) {
        // Each call replaces any earlier client with a newly created and registered one.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void login(Context context) {
        init(context);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo" ;
        req.state = "goldenballhall" ;
        api.sendReq(req);
    }
    public void confirmGetMoney(Context context, String aPackage) {
        String logStr;
        // Only WeChat installs reporting an API level at or above this threshold get the transfer
        // request; older installs just log.
        if (api.getWXAppSupportAPI() >= 671100211) {
            //申明WXOpenBusinessView请求
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            //拼接query信息
            req.query = genQueryInfo(aPackage);
            //通过返回值来判断是否调用成功
            boolean ret = api.sendReq(req);
            logStr = "wxConfirmGetMoney: ret = " + ret;
        } else {
            //微信版本不支持
            logStr = "wxConfirmGetMoney: 升级版本";
        }
        Log.e("WeChat", logStr);
    }
}
