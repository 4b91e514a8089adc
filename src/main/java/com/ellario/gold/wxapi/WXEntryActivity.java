/*
 * Receives WeChat SDK results by passing each launch intent to the API held by WeChatPay, with
 * this activity as the event handler. A login (SendAuth) response with ERR_OK and a code stores
 * that code in WeChatAuthManager and the user info and reports success to the Cocos side through
 * the wxCallBack bridge. Any other result code reports failure. Either way the error code is
 * logged. Business-view responses are only logged. Every request and response path ends by
 * finishing the activity.
 */
package com.ellario.gold.wxapi;

import wxauth.WeChatAuthManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.WxLoginResult;

import app.wechat.api.WeChatPay;

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatPay.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent when the activity is reused.
        setIntent(intent);
        WeChatPay.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not processed, and the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = null;
        String tag = null;
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only ERR_OK counts as success; any other code reports "fail" with an empty code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because the type check above confirmed a SendAuth response.
                SendAuth.Resp resp1 = ((SendAuth.Resp) resp);
                // With ERR_OK but a null code, no callback is sent to the Cocos side at all.
                if (resp1.code != null) {
                    WeChatAuthManager.getInstance().saveAuthCode(resp1.code);
                    AdConfigManager.INSTANCE.getUserInfo().setWxUserCode(resp1.code);
                    new NativeCallCocosBridge.CallbackFunction("wxCallBack").callback(new WxLoginResult("success", resp1.code));
                }
            } else {
                new NativeCallCocosBridge.CallbackFunction("wxCallBack").callback(new WxLoginResult("fail", ""));
            }
            // This is logged for both outcomes, and a null errStr prints as "null", e.g. "errCode:
            // 0 errStr - null".
            result = "errCode: " + resp.errCode + " errStr - " + resp.errStr;
            tag = "WXEntryActivity.COMMAND_SENDAUTH =";
            Log.i(tag, result);
        } else if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            result = "errCode: " + resp.errCode + " errStr - " + resp.errStr;
            tag = "WXEntryActivity.COMMAND_OPEN_BUSINESS_VIEW =";
            Log.i(tag, result);
        }
        // This also runs for response types neither branch handles, so the activity never lingers.
        finish();
    }
}
