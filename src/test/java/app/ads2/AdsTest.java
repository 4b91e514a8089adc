/*
 * Robolectric tests that drive AdManager against a local GameServer and a test ATSDK, whose static
 * failLoads and ecpm switches force load failures and set revenue. A Recorder catches rewarded and
 * interstitial answers as JSON, a close listener catches splash results, and banner and feed
 * results are the child views they add. TestSupport.waitUntil waits for each asynchronous result.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNativeAdView;
import com.calrenor.helper.AdConfigManager;
import com.jalsavel.gold.TestSupport;

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.activity.StateManager;
import gameserver.GameServer;

/** Each ad kind from AdManager through its manager to the answer the game or the splash gets. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Shared by every test and by Recorder; answers are appended in arrival order, so tests read
     * them by how many they expect so far.
     */
    private final List<String> answers = new ArrayList<>();
    private GameServer server;
    private Activity activity;

    /** Keeps what the game would be told, as the bridge writes it. */
    private final class Recorder extends NativeCallCocosBridge.CallbackFunction {
        Recorder() {
            super("adCallBack");
        }

        @Override
        public void callback(Object params) {
            // Gson turns the parameter object into JSON text, so assertions can check fields by
            // substring, for example "isRewardValid":true.
            answers.add(com.calrenor.helper.GsonHelper.INSTANCE.toJson(params));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The ATSDK switches are static, so they are reset after each test; otherwise a test that
        // sets failLoads would leave loads failing for later tests.
        ATSDK.failLoads = false;
        ATSDK.ecpm = 1.0;
        server.stop();
    }

    @Test
    public void rewardVideoAnswersTheGame() throws Exception {
        AdManager.getInstance().showReward(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 1);
        assertTrue(answers.get(0), answers.get(0).contains("\"isRewardValid\":true"));
        assertTrue(answers.get(0).contains("\"ecpm\":100.0"));

        // From here every load fails, yet the second show must still answer the game, now with
        // isRewardValid false.
        ATSDK.failLoads = true;
        AdManager.getInstance().showReward(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(1).contains("\"isRewardValid\":false"));
    }

    @Test
    public void interstitialAnswersTheGame() throws Exception {
        // a shown interstitial preloads the next one, which fails here, so the second show has none
        ATSDK.failLoads = true;
        AdManager.getInstance().showInterstitial(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 1);
        AdManager.getInstance().showInterstitial(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(1).contains("\"isRewardValid\":false"));

        // With loads working again, the third show must succeed and report true.
        ATSDK.failLoads = false;
        AdManager.getInstance().showInterstitial(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 3);
        assertTrue(answers.get(2).contains("\"isRewardValid\":true"));
    }

    @Test
    public void splashAdClosesOrFailsToTheSplash() throws Exception {
        FrameLayout frame = new FrameLayout(activity);
        // One listener serves both shows, so its answers land in the shared list in order.
        AdManager.AdCloseListener listener = new AdManager.AdCloseListener() {
            @Override
            public void onClose() {
                answers.add("closed");
            }

            @Override
            public void onError(String errorMessage) {
                answers.add("error " + errorMessage);
            }
        };
        AdManager.getInstance().showSplash(activity, frame, listener);
        TestSupport.waitUntil(() -> answers.size() == 1);
        assertEquals("closed", answers.get(0));

        // With loads failing, the splash must report through onError, and the message must include
        // the code 4001.
        ATSDK.failLoads = true;
        AdManager.getInstance().showSplash(activity, frame, listener);
        TestSupport.waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(1), answers.get(1).startsWith("error ") && answers.get(1).contains("4001"));
    }

    @Test
    public void bannerAndFeedFillTheirContainers() throws Exception {
        FrameLayout bannerFrame = new FrameLayout(activity);
        FrameLayout feedFrame = new FrameLayout(activity);
        AdManager.getInstance().showBanner(activity, bannerFrame);
        AdManager.getInstance().showFeed(activity, feedFrame);
        // Only the feed is awaited; the banner must already have added its view by the time the
        // feed has.
        TestSupport.waitUntil(() -> feedFrame.getChildCount() == 1);
        assertEquals(1, bannerFrame.getChildCount());
        assertTrue(feedFrame.getChildAt(0) instanceof ATNativeAdView);
        // destroyFeedAd must remove the feed's view from its container at once, with no wait.
        AdManager.getInstance().destroyFeedAd();
        assertEquals(0, feedFrame.getChildCount());

        // a recreated activity gets ads of its own
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout recreatedFrame = new FrameLayout(recreated);
        AdManager.getInstance().showBanner(recreated, recreatedFrame);
        // The banner view's context must be the new activity, so views are not reused from an
        // earlier activity.
        assertEquals(recreated, recreatedFrame.getChildAt(0).getContext());
    }

    @Test
    public void feedRetriesAFailedLoadThreeTimesThenReportsIt() throws Exception {
        ATSDK.failLoads = true;
        FrameLayout feedFrame = new FrameLayout(activity);
        AdManager.getInstance().showFeedWithListener(activity, feedFrame, new FeedAd.NativeAdListener() {
            public void onAdLoaded() { answers.add("loaded"); }
            public void onError(String error) { answers.add("error"); }
            public void onAdClicked() { }
            public void onAdClosed() { }
        });
        // Four two-second steps of the main looper give the first load and three retries time to
        // run.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // There is no loaded answer and only one error, so the listener hears of the failure once,
        // after the retries.
        assertEquals(List.of("error"), answers);
        assertEquals(0, feedFrame.getChildCount());
    }

    @Test
    public void rewardCloseOutsideTheEcpmBoundsAsksTheWaterfallAgain() throws Exception {
        StateManager.INSTANCE.loadConfigs();
        AdConfigManager.INSTANCE.getAdFrequency().setEcpmBoundMin(50);
        AdConfigManager.INSTANCE.getAdFrequency().setEcpmBoundMax(5000);
        // An ecpm of 10 lies below the minimum of 50.
        ATSDK.ecpm = 10.0;
        AdManager.getInstance().showReward(activity, new Recorder());
        TestSupport.waitUntil(() -> answers.size() == 1);
        // The sleep and a wait that is true at once let queued work run; afterwards the minimum
        // must still be 50, so a value out of range leaves the bounds unchanged.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> true);
        assertEquals(50, AdConfigManager.INSTANCE.getAdFrequency().getEcpmBoundMin());

        ATSDK.ecpm = 100.0;
        AdManager.getInstance().showReward(activity, new Recorder());
        // An ecpm of 100 lies inside 50 to 5000, and the minimum must move to 100 to match it.
        TestSupport.waitUntil(() -> AdConfigManager.INSTANCE.getAdFrequency().getEcpmBoundMin() == 100);
    }
}
