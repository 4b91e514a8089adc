/*
 * Covers what happens after the privacy splash: where the app routes once consent is given, and
 * how the review state and server settings are read. Each test starts a GameServer through
 * TestSupport, sometimes from a copy of the settings with review_flag rewritten. It then builds
 * MarketSplashActivity or calls AdHelper directly, and polls the main looper with waitUntil until
 * a callback answers or an activity is started. The tests share the gold.server system property,
 * the AdConfigManager singleton and MmkvPrefs. A server must be running when each test ends,
 * because @After stops it.
 */
package com.jalsavel.gold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.AdHelper;
import com.calrenor.helper.MmkvPrefs;
import com.jalsavel.gold.TestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import gameserver.GameServer;
import kotlin.Unit;
import org.cocos2dx.javascript.AppActivity;

/** Agree and later launches: review state from the game server, server info, permissions, routing. */
@RunWith(RobolectricTestRunner.class)
public class AgreeFlowTest {
    /**
     * Holds each test's rewritten settings file and is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GameServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the default settings as UTF-8, replaces the literal text "review_flag=true" with the
     * wanted value, and writes the result to a fresh temp file whose path is returned; e.g. false
     * gives "review_flag=false". If the default file lacks that exact text, the copy is unchanged.
     * newFile throws if the name already exists, so this runs at most once per test.
     */
    private String settingsWithReviewFlag(boolean flag) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(TestSupport.SERVER_SETTINGS)), StandardCharsets.UTF_8);
        File settings = folder.newFile("gameserver.properties");
        Files.write(settings.toPath(), text.replace("review_flag=true", "review_flag=" + flag).getBytes(StandardCharsets.UTF_8));
        return settings.getPath();
    }

    /**
     * Routing waits for an asynchronous server answer, so this polls instead of reading once.
     * getNextStartedActivity removes the intent it returns, so it is kept in the reference the
     * moment it is non-null; the reference also lets the lambda write a value the method returns.
     */
    private static Intent nextStarted(MarketSplashActivity splash, AtomicReference<Intent> next) throws Exception {
        TestSupport.waitUntil(() -> {
            next.set(shadowOf(splash).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void agreeWithTheReviewFlagOpensTheMarket() throws Exception {
        server = TestSupport.startServer(settingsWithReviewFlag(true));
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        splash.getBinding().btnAgree.performClick();
        // The card is hidden by the click itself, before any server answer arrives.
        assertEquals(View.GONE, splash.getBinding().cardPrivacy.getVisibility());
        Intent opened = nextStarted(splash, new AtomicReference<>());
        assertEquals(MarketActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // "sp-1" must come from the server settings, which shows the ad config was loaded on the
        // agree path.
        assertTrue(AdConfigManager.INSTANCE.getAdConfig().toString().contains("sp-1"));
    }

    @Test
    public void agreeWithoutTheReviewFlagAndPermissionsGrantedOpensTheGame() throws Exception {
        server = TestSupport.startServer(settingsWithReviewFlag(false));
        // Permissions are granted before the splash is built, as the test name requires; with the
        // review flag off, the game activity is the route expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        splash.getBinding().btnAgree.performClick();
        Intent opened = nextStarted(splash, new AtomicReference<>());
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithConsentShowsTheSplashAdThenRoutes() throws Exception {
        server = TestSupport.startServer(settingsWithReviewFlag(true));
        // Written before setup so the new splash already sees it; the privacy card is then
        // expected INVISIBLE rather than VISIBLE.
        MmkvPrefs.putString("", "agreed");
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.getBinding().cardPrivacy.getVisibility());
        Intent opened = nextStarted(splash, new AtomicReference<>());
        assertEquals(MarketActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(TTAdSdk.isSdkReady());
    }

    @Test
    public void permissionResultDismissesTheTopDialog() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        // A dialog registered through setDialog and shown, which the permission result is expected
        // to dismiss.
        Dialog top = new Dialog(splash);
        splash.setDialog(top);
        top.show();
        // The result comes with empty permission and grant arrays.
        splash.onRequestPermissionsResult(1001001, new String[0], new int[0]);
        assertFalse(top.isShowing());
        // A flag read with default false must now be true after the result.
        assertTrue(MmkvPrefs.getBoolean("", false));

        // a splash recreated while the system prompt was open has no dialog of its own
        MarketSplashActivity recreated = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        // This splash never had setDialog called; the test only requires that this call does not
        // throw.
        recreated.onRequestPermissionsResult(1001001, new String[0], new int[0]);
    }

    @Test
    public void failedOrRefusedReviewAnswerCountsAsNotSet() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        String working = server.url();
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // Points requests at a path under the running server that is expected to fail; the
        // callback must still run, and with false.
        System.setProperty("gold.server", working + "missing/");
        AdHelper.INSTANCE.requestReviewState(flag -> { answer.set(flag); return Unit.INSTANCE; });
        TestSupport.waitUntil(() -> answer.get() != null);
        assertFalse(answer.get());

        // The answer is cleared so the next wait does not end on the first call's value.
        answer.set(null);
        // With the server stopped and the base URL restored, the second request cannot connect,
        // which must also read as false.
        server.stop();
        System.setProperty("gold.server", working);
        AdHelper.INSTANCE.requestReviewState(flag -> { answer.set(flag); return Unit.INSTANCE; });
        TestSupport.waitUntil(() -> answer.get() != null);
        assertFalse(answer.get());
        // Restarted so @After stops a server from this test rather than the one already stopped.
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
    }

    @Test
    public void reviewRequestCarriesTheDeviceId() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        // Port 0 lets the system pick a free loopback port, read back below to build the URL.
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> query = new AtomicReference<>();
        probe.createContext("/", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            // Responds with 404 and no body (length -1); only the raw query string matters here.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        probe.start();
        System.setProperty("gold.server", "http://127.0.0.1:" + probe.getAddress().getPort() + "/");
        // The device id is stored before the request so it can appear in the query as oaid=dev-7.
        MmkvPrefs.putString("", "dev-7");
        AtomicReference<Boolean> answer = new AtomicReference<>();
        AdHelper.INSTANCE.requestReviewState(flag -> { answer.set(flag); return Unit.INSTANCE; });
        // Waiting for the answer ensures the request reached the probe before it is stopped with
        // no delay.
        TestSupport.waitUntil(() -> answer.get() != null);
        probe.stop(0);
        assertTrue(query.get(), query.get().contains("oaid=dev-7"));
    }

    @Test
    public void serverInfoAndWaterfallLandInTheAdConfig() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        // Kotlin lambdas passed from Java must return Unit.INSTANCE.
        AdHelper.INSTANCE.loadServerInfo(() -> { done.set(true); return Unit.INSTANCE; });
        TestSupport.waitUntil(done::get);
        assertEquals("http://127.0.0.1/hotupdate/", AdConfigManager.INSTANCE.getAdConfig().getHotUpdateUrl());
        assertTrue(AdConfigManager.INSTANCE.getAdConfig().toString().contains("rv-1"));

        // Reset so the second wait needs the second callback.
        done.set(false);
        AdHelper.INSTANCE.fetchAds(500, () -> { done.set(true); return Unit.INSTANCE; });
        TestSupport.waitUntil(done::get);
        // The bounds 100 and 5000 and the 800 for "wf-2" are values expected from the server's
        // waterfall answer.
        assertEquals(100, AdConfigManager.INSTANCE.getAdFrequency().getEcpmBoundMin());
        assertEquals(5000, AdConfigManager.INSTANCE.getAdFrequency().getEcpmBoundMax());
        assertEquals(Integer.valueOf(800), AdConfigManager.INSTANCE.getAdFrequencyByKey("").get("wf-2"));
        assertTrue(AdConfigManager.INSTANCE.isAdEnabled(""));
    }
}
