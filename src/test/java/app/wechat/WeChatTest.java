/*
 * Checks that both WXEntryActivity classes handle an answer intent shaped like one sent by WeChat.
 * fromWeChat writes the response into a Bundle and adds the token, message content, SDK version,
 * sending package, checksum and command type extras. Each test builds every entry activity with
 * such an intent and reads the scripts the game was last asked to evaluate through the bridge. A
 * login success must pass the code to the game and store it in WeChatAuthManager and
 * AdConfigManager. A cancel must tell the game once with an empty id, and a business-view answer
 * must tell it nothing. Every activity must be finishing. The last test calls the game's native
 * login and waits for WeChatPay to hold a different API object.
 */
package app.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrenor.helper.AdConfigManager;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.wechat.api.WeChatPay;
import wxauth.WeChatAuthManager;

/** WeChat's answers reach both WXEntryActivity classes, which tell the game and always finish. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    // the package's copy answers "wxCallBack"; the other names its script function with a hidden string
    private static final List<Class<? extends Activity>> ENTRIES = List.of(
            com.ellario.gold.wxapi.WXEntryActivity.class, com.jalsavel.gold.wxapi.WXEntryActivity.class);

    @Before
    public void startGame() {
        // Each test starts with a set-up game activity and an initialised WeChatPay, the state in
        // which the entry activities run.
        Robolectric.buildActivity(AppActivity.class).setup();
        WeChatPay.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** The intent WeChat sends back: the response and the checksum its SDK channel carries. */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        // The response writes its own fields into the extras, which then travel with the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The version value and the package name passed to the checksum call are the same ones put
        // in the extras, so the checksum matches what the intent carries.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }

    private static String lastToldGame() {
        List<String> told = Cocos2dxJavascriptJavaBridge.getEvaluated();
        // An empty list yields the empty string, so the contains checks fail instead of throwing.
        return told.isEmpty() ? "" : told.get(told.size() - 1);
    }

    @Test
    public void loginCodeReachesTheGameAndIsKept() {
        for (Class<? extends Activity> entry : ENTRIES) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            // Each entry class gets a code built from its package name, so a value left over from
            // the previous pass cannot satisfy the checks.
            resp.code = "code-" + entry.getPackage().getName();
            Activity activity = Robolectric.buildActivity(entry, fromWeChat(resp)).setup().get();
            assertTrue(lastToldGame(), lastToldGame().contains("\"wxId\":\"" + resp.code + "\""));
            assertTrue(entry != ENTRIES.get(0) || lastToldGame().contains("\"func\":\"wxCallBack\""));
            assertEquals(resp.code, WeChatAuthManager.getInstance().getAuthCode());
            assertTrue(AdConfigManager.INSTANCE.getUserInfo().toString().contains(resp.code));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void loginErrorReachesTheGameAsFail() {
        for (Class<? extends Activity> entry : ENTRIES) {
            // The count is read before the activity is built, so the cancel must add exactly one
            // evaluation.
            int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            Activity activity = Robolectric.buildActivity(entry, fromWeChat(resp)).setup().get();
            assertEquals(before + 1, Cocos2dxJavascriptJavaBridge.getEvaluated().size());
            assertTrue(lastToldGame().contains("\"wxId\":\"\""));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void businessViewAnswerOnlyLogs() {
        for (Class<? extends Activity> entry : ENTRIES) {
            int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
            WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
            // A business-view answer must leave the evaluated count unchanged, yet the activity
            // still finishes.
            resp.businessType = "requestMerchantTransfer";
            Activity activity = Robolectric.buildActivity(entry, fromWeChat(resp)).setup().get();
            assertEquals(before, Cocos2dxJavascriptJavaBridge.getEvaluated().size());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void gameLoginCallSendsAnAuthRequest() throws Exception {
        IWXAPI before = WeChatPay.getInstance().getApi();
        // Calls the native login as the game script would, with empty JSON arguments. The test
        // then waits until WeChatPay holds an API object other than the one read before the call.
        AppActivity.callNative("callWxLogin", "{}", "");
        com.jalsavel.gold.TestSupport.waitUntil(() -> WeChatPay.getInstance().getApi() != before);
        assertNotSame(before, WeChatPay.getInstance().getApi());
    }
}
