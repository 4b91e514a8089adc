/*
 * Robolectric tests check that starting the app's SDKs brings up SolarEngine and AppLog, and that
 * game script calls made through AppActivity.callNative reach both. They also cover how AppLog
 * handles a repeated init, one delegate per app id, event params and the region presets.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrenor.helper.MmkvPrefs;
import com.jalsavel.gold.App;
import com.jalsavel.gold.TestSupport;
import com.reyun.solar.engine.SolarEngineManager;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config.AppConfig;
import app.config.AppLog;
import app.config.DelegateFactory;
import app.config.EventParams;
import app.impl.DefaultAppLog;
import app.params.ParamsFactory;
import gameserver.GameServer;

/** SolarEngine and the AppLog front: started with the app's SDKs and fed by the game. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void sdkStartWithAStoredValueStartsSolarEngineAndAppLog() throws Exception {
        // A stored value is put in place before initSdks, and the test name ties it to starting
        // the SDKs.
        MmkvPrefs.putString("", "agreed");
        App.Companion.getInstance().initSdks();
        TestSupport.waitUntil(SolarEngineInitializer::isInitialized);
        assertTrue(AppLog.getDelegate().isStarted());
        assertEquals(32, AppLog.getDeviceId().length());
    }

    @Test
    public void gameLogCallsReachSolarEngineAndAppLogWithTheRoleId() throws Exception {
        GameServer server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        try {
            MmkvPrefs.putString("", "agreed");
            App.Companion.getInstance().initSdks();
            TestSupport.waitUntil(SolarEngineInitializer::isInitialized);
            // Setting up the activity runs its onCreate, which registers it with the observer that
            // callNative asks for the game activity.
            Robolectric.buildActivity(AppActivity.class).setup();
            // The counts are taken before the calls, so the assertions measure only the events
            // these calls add.
            int tracked = SolarEngineManager.getInstance().getTrackedEvents().size();
            List<JSONObject> sent = ((DefaultAppLog) AppLog.getDelegate()).getEvents();
            int before = sent.size();

            // Setting the role id adds no event here; only the next two calls must add one event
            // each to both SolarEngine and AppLog.
            AppActivity.callNative("callSetRoleID", "{\"id\":\"777\"}", "");
            AppActivity.callNative("logEventActivate", "{}", "");
            AppActivity.callNative("logEventSignIn", "{}", "");
            TestSupport.waitUntil(() -> sent.size() == before + 2);

            assertEquals(tracked + 2, SolarEngineManager.getInstance().getTrackedEvents().size());
            assertEquals("grown_attribution_event_custom_activition", sent.get(before).getString("event"));
            assertEquals("grown_attribution_event_custom_register", sent.get(before + 1).getString("event"));
            // The register event must carry the role id set two calls earlier as its
            // user_unique_id.
            assertEquals("777", sent.get(before + 1).getString("user_unique_id"));
        } finally {
            // The server is stopped in finally, so a failing assertion does not leave it running.
            server.stop();
        }
    }

    @Test
    public void appLogStartsOnlyOnce() {
        AppLog.init(RuntimeEnvironment.getApplication(), new AppConfig("token", "channel"), null);
        String deviceId = AppLog.getDeviceId();
        AppConfig second = new AppConfig("other", "channel");
        // A second init must change nothing: the new config gets no user id and the device id
        // stays the same.
        AppLog.init(RuntimeEnvironment.getApplication(), second, null);
        assertNull(second.getUserId());
        assertEquals(deviceId, AppLog.getDeviceId());
    }

    @Test
    public void delegateFactoryGivesOneDelegatePerAppId() {
        // The same app id must give the same delegate instance, and different ids must give
        // different ones.
        assertSame(DelegateFactory.createDelegate("a1"), DelegateFactory.createDelegate("a1"));
        assertNotSame(DelegateFactory.createDelegate("a1"), DelegateFactory.createDelegate("a2"));
        assertEquals("a2", DelegateFactory.createDelegate("a2").getAppId());
        assertNull(DelegateFactory.createDelegate(""));
    }

    @Test
    public void eventParamsGiveBackTheirRefer() {
        EventParams params = new EventParams.Builder().setCategory("game").setRefer("home").build();
        assertEquals("home", params.getRefer());
    }

    @Test
    public void regionPresets() {
        assertEquals("cn", ParamsFactory.create(ParamsFactory.REGION_CHINA).getName());
        assertEquals("va", ParamsFactory.create(ParamsFactory.REGION_AMERICA).getName());
        // An unknown region code such as 99 falls back to the China preset.
        assertEquals("cn", ParamsFactory.create(99).getName());
        EventParams region = new AppConfig("token", "channel").setRegion(ParamsFactory.REGION_SINGAPORE).getRegion();
        assertEquals("sg", region.getName());
    }
}
