/*
 * Checks several device-level helpers: the telephony id getters, the OAID lookup, the device-info
 * tasks, and the AdManager front with its per-client handle. It also checks that enum names
 * lowercase the same way under any locale, and that reward-listener events pass through a bridge
 * in order. Static state such as the TelephonyIds fields, the default Locale and the AdManager
 * registry is set by the tests. It is restored in finally blocks or by removeAd, so later tests
 * start from the same state.
 */
package device.ids.Pgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ad.sdk.AdCallbackWrapper;
import ad.sdk.AdConfig;
import ad.sdk.AdManager;
import oaid.OaidCallback;
import oaid.OaidHelper;
import sdk.model.ActionType;
import sdk.model.AdUnionType;
import sdk.model.CardType;

/** Device ids, the security SDK front, and the Pangle reward-listener bridge. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void secondaryTelephonyIdStaysApartFromThePrimary() {
        // The getters read these static fields, so the test sets them directly; the finally block
        // puts back null for other tests.
        TelephonyIds.telephonyId = "primary-1";
        TelephonyIds.secondaryTelephonyId = null;
        try {
            assertEquals("primary-1", TelephonyIds.getTelephonyId(RuntimeEnvironment.getApplication()));
            // With no secondary id the getter returns "" rather than falling back to the primary.
            assertEquals("", TelephonyIds.getSecondaryTelephonyId(RuntimeEnvironment.getApplication()));
            TelephonyIds.secondaryTelephonyId = " secondary-2 ";
            // Surrounding spaces are trimmed: " secondary-2 " comes back as "secondary-2".
            assertEquals("secondary-2", TelephonyIds.getSecondaryTelephonyId(RuntimeEnvironment.getApplication()));
        } finally {
            TelephonyIds.telephonyId = null;
            TelephonyIds.secondaryTelephonyId = null;
        }
    }

    @Test
    public void oaidComesFromTheDeviceServiceAndStaysTheSame() {
        List<String> ids = new ArrayList<>();
        OaidCallback callback = new OaidCallback() {
            public void onOAIDGetComplete(String oaid) { ids.add(oaid); }
            public void onOAIDGetError(Exception exception) { ids.add("error " + exception.getMessage()); }
        };
        OaidHelper.getOaid(RuntimeEnvironment.getApplication(), callback);
        OaidHelper.getOaid(RuntimeEnvironment.getApplication(), callback);
        // The size is checked right after the calls with no waiting, so both callbacks must run
        // before getOaid returns.
        assertEquals(2, ids.size());
        // An error answer would start with "error", so this shows a real id was returned; the
        // second answer must equal it.
        assertTrue(!ids.get(0).isEmpty() && !ids.get(0).startsWith("error"));
        assertEquals(ids.get(0), ids.get(1));
    }

    @Test
    public void deviceInfoTaskAnswersWithTheDevice() {
        Object info = new DeviceInfoTask().run(0L, "", null);
        // The expected form is brand, model, SDK level and package name, separated by slashes.
        assertEquals(Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/com.ellario.gold", info);
        assertTrue(new JsonDeviceInfoTask().run(0L, "", null).toString().contains("\"package\":\"com.ellario.gold\""));
    }

    @Test
    public void securityFrontBuildsItsConfigAndAnswersThroughItsWrapper() {
        // No handle may exist for client-7 before showAd registers one.
        assertNull(AdManager.getAdInstance("client-7"));
        AdConfig config = new AdConfig.ConfigBuilder("client-7", "key-7", "gold", 1)
                .setChannel("store").setVersion("1.0").setTimeout(3000).setExtra("k", "v").build();
        assertTrue(AdManager.showAd(RuntimeEnvironment.getApplication(), config));
        AdCallbackWrapper handle = AdManager.getAdInstance("client-7");
        assertNotNull(handle);
        Map<String, String> signed = handle.OooO00o("client-7", "body".getBytes(StandardCharsets.UTF_8));
        assertEquals("client-7", signed.get("x-client-id"));
        // The test expects the x-signature header to be 64 characters long.
        assertEquals(64, signed.get("x-signature").length());
        // Removed so the registry is empty again, as the final assertion checks.
        AdManager.removeAd("client-7");
        assertNull(AdManager.getAdInstance("client-7"));
    }

    @Test
    public void eventRecordNamesDoNotFollowTheLocale() {
        Locale before = Locale.getDefault();
        try {
            // Lowercasing with the Turkish default locale turns "I" into a dotless "ı", e.g.
            // "CLICK" into "clıck", so these names must come out right even then.
            Locale.setDefault(new Locale("tr", "TR"));
            assertEquals("live_cell", CardType.LIVE_CELL.lowerCaseName());
            assertEquals("click", ActionType.CLICK.lowerCaseName());
            assertEquals("ad_union_insert", AdUnionType.AD_UNION_INSERT.lowerCaseName());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void rewardListenerEventsSurviveTheRoundTrip() {
        List<String> calls = new ArrayList<>();
        // Records each event as a string so the order and the arguments can be compared as a
        // single list.
        TTRewardVideoAd.RewardAdInteractionListener listener = new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { calls.add("show"); }
            public void onAdVideoBarClick() { calls.add("click"); }
            public void onAdClose() { calls.add("close"); }
            public void onVideoComplete() { calls.add("complete"); }
            public void onVideoError() { calls.add("error"); }
            public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                calls.add("verify " + verify + " " + amount + " " + name + " " + code + " " + msg);
            }
            public void onRewardArrived(boolean valid, int type, Bundle extra) {
                calls.add("arrived " + valid + " " + type + " " + extra.getString("scene"));
            }
            public void onSkippedVideo() { calls.add("skipped"); }
        };
        com.bytedance.sdk.openadsdk.z.u.nr.u.u sender = new com.bytedance.sdk.openadsdk.z.u.nr.u.u(
                new com.bytedance.sdk.openadsdk.z.u.u.u.u(listener));
        Bundle extra = new Bundle();
        // The listener reads "scene" back into its "arrived" entry, giving "bonus".
        extra.putString("scene", "bonus");
        sender.u();
        sender.nr();
        sender.u(true, 50, "coins", 0, "ok");
        sender.u(true, 2, extra);
        sender.iz();
        sender.b();
        sender.pn();
        sender.fx();
        // The expected list fixes the order and the arguments the listener must receive, e.g. 50
        // and "coins" in the verify entry and type 2 with "bonus" in the arrived entry.
        assertEquals(List.of("show", "click", "verify true 50 coins 0 ok", "arrived true 2 bonus", "skipped",
                "complete", "error", "close"), calls);

        // A sender built with a null listener must take this call without throwing; any exception
        // fails the test.
        new com.bytedance.sdk.openadsdk.z.u.nr.u.u(null).fx();
    }
}
