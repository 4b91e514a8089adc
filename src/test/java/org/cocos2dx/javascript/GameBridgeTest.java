/*
 * Drives the game's native entry points on AppActivity, callNative for asynchronous work and
 * callNativeImmediately for direct answers, as the game's script would. @Before starts the server
 * and builds the activity, and @After stops the server and resets TokenService.available.
 * Asynchronous answers come back as scripts that Cocos2dxJavascriptJavaBridge records. Each test
 * notes how many scripts exist before its call, and answerTo then searches only the newer ones for
 * the function name.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

import com.calrenor.helper.AdConfigManager;
import com.jalsavel.gold.TestSupport;
import com.tencent.turingfd.sdk.tianyu.TokenService;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import gameserver.GameServer;

/** The game's script calls native code through AppActivity's entries; answers come back as script. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    private GameServer server;
    private AppActivity game;

    @Before
    public void startGame() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        // A test sets this static flag to false, and without the reset later tests would see it.
        TokenService.available = true;
    }

    /** Waits for the next script the game is told that answers the given script function. */
    private static String answerTo(String function, int before) throws Exception {
        // A one-element array lets the lambda hand the found script back out.
        String[] found = new String[1];
        TestSupport.waitUntil(() -> {
            List<String> told = Cocos2dxJavascriptJavaBridge.getEvaluated();
            // Starting at before skips answers to earlier calls; if several scripts match, the
            // later one is kept.
            for (String script : told.subList(before, told.size())) {
                if (script.contains("\"func\":\"" + function + "\"")) found[0] = script;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void scriptCallIsAnsweredThroughTheBridge() throws Exception {
        int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        AppActivity.callNative("getTSecToken", "{}", "onToken");
        String script = answerTo("onToken", before);
        // The answer must be exactly nativeCallbackJs wrapping JSON with func onToken and a params
        // value of 32 lowercase hex characters.
        assertTrue(script, script.matches("cc\\.NativeUtils\\.nativeCallbackJs\\('\\{\"func\":\"onToken\",\"params\":\"[0-9a-f]{32}\"}'\\)"));
    }

    @Test
    public void tokenErrorAnswersAnEmptyToken() throws Exception {
        TokenService.available = false;
        int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        // A null argument string is accepted; with the service unavailable, the answer carries an
        // empty params value.
        AppActivity.callNative("getTSecToken", null, "onToken");
        assertTrue(answerTo("onToken", before).contains("\"params\":\"\""));
    }

    @Test
    public void everyImmediateQueryAnswersAndAnUnknownOneThrows() {
        String[] names = {"getAppInfoFromNative", "getSolarData", "getVersionCode", "getOAID", "getDeviceBrand",
                "getDeviceModel", "getVersionName", "getAdSparkBdDid", "getHotDateUrl", "getAndroidId",
                "getReviewState", "getPromotionChannel"};
        for (String name : names) {
            // Each of the twelve names must give a non-null answer.
            assertNotNull(name, AppActivity.callNativeImmediately(name, "{}"));
        }
        assertEquals("{\"appId\":\"fyhj\"}", AppActivity.callNativeImmediately("getAppInfoFromNative", null));
        assertEquals("1", AppActivity.callNativeImmediately("getVersionCode", null));
        assertEquals("1.0", AppActivity.callNativeImmediately("getVersionName", null));
        // Written through Settings.Secure so getAndroidId can read it back.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AppActivity.callNativeImmediately("getAndroidId", null));
        AdConfigManager.INSTANCE.setReviewMode(true);
        // The review state is answered as the uppercase string "TRUE".
        assertEquals("TRUE", AppActivity.callNativeImmediately("getReviewState", null));
        try {
            AppActivity.callNativeImmediately("noSuchQuery", null);
            // Reached only if the unknown name does not throw IllegalStateException.
            fail("an unknown query must throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void insertAdShowsOnEveryCallAndWhenForced() throws Exception {
        int before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        AppActivity.callNative("alertInsertAd", "{}", "");
        assertTrue(answerTo("adCallBack", before).contains("\"isRewardValid\":true"));
        // Refreshed so the second wait cannot end on the first call's answer.
        before = Cocos2dxJavascriptJavaBridge.getEvaluated().size();
        AppActivity.callNative("alertInsertAd", "{\"immediate\":\"TRUE\"}", "");
        assertTrue(answerTo("adCallBack", before).contains("\"isRewardValid\":true"));
    }

    @Test
    public void setRoleIdKeepsItAndAsksTheWaterfall() throws Exception {
        // Setting the minimum to 0 first means the wait for 100 can only end after callSetRoleID
        // has made the waterfall fetch run.
        AdConfigManager.INSTANCE.getAdFrequency().setEcpmBoundMin(0);
        AppActivity.callNative("callSetRoleID", "{\"id\":\"12345\"}", "");
        TestSupport.waitUntil(() -> AdConfigManager.INSTANCE.getAdFrequency().getEcpmBoundMin() == 100);
        assertEquals("12345", AdConfigManager.INSTANCE.getUserInfo().getRoleId());
    }

    @Test
    public void copyAndVibrateReachThePlatform() throws Exception {
        AppActivity.callNative("copyStrToClipboard", "{\"content\":\"invite-42\"}", "");
        AppActivity.callNative("startVibrateConfig", "{\"duration\":\"300\"}", "");
        // Idles the main looper once so any clipboard and vibrator work posted by the two calls
        // runs before the checks.
        TestSupport.waitUntil(() -> true);
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // The duration given as the string "300" must reach the vibrator as 300 milliseconds.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertFalse(game.isFinishing());
    }
}
