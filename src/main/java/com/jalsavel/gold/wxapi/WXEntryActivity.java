/*
 * Receives the results that the WeChat OpenSDK delivers to this activity and passes them on. Both
 * onCreate and onNewIntent hand the current intent to the API held by WeChatPay, which then calls
 * onReq or onResp on this object. A successful sign-in stores the authorization code in
 * WeChatAuthManager and in the user info of AdConfigManager, then passes it to the script layer
 * through a NativeCallCocosBridge callback. A failed sign-in sends an empty code instead, and
 * every path ends in finish(), so the activity never stays on screen.
 */
package com.jalsavel.gold.wxapi;

import wxauth.WeChatAuthManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.WxLoginResult;

import app.strings.StringMixer;

import app.wechat.api.WeChatPay;

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WeChatPay.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery, because an instance that
        // is already running would otherwise still report the intent it was created with.
        setIntent(intent);
        WeChatPay.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String str;
        NativeCallCocosBridge.CallbackFunction callbackFunction;
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // A successful response whose code is null sends no callback at all, unlike the
                // error branch below.
                if (resp.code != null) {
                    WeChatAuthManager.getInstance().saveAuthCode(resp.code);
                    AdConfigManager.INSTANCE.getUserInfo().setWxUserCode(resp.code);
                    callbackFunction = new NativeCallCocosBridge.CallbackFunction(StringMixer.mix("",""));
                    callbackFunction.callback(new WxLoginResult(StringMixer.mix("", ""), resp.code));
                }
            } else {
                callbackFunction = new NativeCallCocosBridge.CallbackFunction(StringMixer.mix("",""));
                // Any errCode other than ERR_OK, a user cancel included, reaches the script side
                // with an empty string as the code.
                callbackFunction.callback(new WxLoginResult(StringMixer.mix("", ""), ""));
            }
            // The error code and error text are logged for both outcomes of a sign-in response.
            str = StringMixer.mix("","");
            StringBuilder sb = new StringBuilder();
            sb.append(StringMixer.mix("",""));
            sb.append(baseResp.errCode);
            sb.append(StringMixer.mix("",""));
            sb.append(baseResp.errStr);
            Log.i(str, sb.toString());
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            str = StringMixer.mix("","");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringMixer.mix("",""));
            sb2.append(baseResp.errCode);
            sb2.append(StringMixer.mix("",""));
            sb2.append(baseResp.errStr);
            Log.i(str, sb2.toString());
        }
        finish();
    }
}
