/*
 * Tests several SDK pieces that keep their state in singletons and static fields. An uncaught
 * exception on a worker thread must add one crash report to the session result. The log database
 * must find an inserted text by exact match. The logger must fill {} placeholders and pass lines
 * only to a sink registered for its app id. The remaining tests check that sampling stays as first
 * decided, that AppState's non-public initialize works when invoked by reflection, and that a
 * metric collector drains to JSON once. Because this state outlives each test, tests read counts
 * before acting instead of assuming a clean start.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.util.Log;

import app.config2.AppState;
import app.config2.ConfigSource;

import app.metrics.AggregatedMetric;
import app.metrics.EventReporter;
import app.metrics.InMemoryMetricsCache;
import app.metrics.ReporterFactoryApi;
import app.session.SessionManager;
import logger.LocalLogger;
import logger.LogEvent;
import logger.LogRegistry;
import sampling.MonitorSampling;
import storage.LogDatabaseManager;
import timedtext.TimedText;

/** Crash capture, the local log database, the logger, session sampling and metric aggregation. */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    @Test
    public void uncaughtExceptionIsReportedWithItsStackTrace() throws Exception {
        // The default handler in place before the test is restored in finally, so a handler set
        // during the test does not outlive it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
            CrashDispatcher.getInstance().setListener(new CrashReporter(RuntimeEnvironment.getApplication()));
            // Existing reports are counted first, so the new report is looked up at that index
            // whatever earlier tests left behind.
            int reports = SessionManager.getInstance().getResult().getReports().size();
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom-42");
            }, "crashing-thread");
            crashing.start();
            // Join returns only after the thread has died, and a thread's uncaught exception is
            // handed to the default handler before it dies, so the report must exist by now.
            crashing.join();
            List<JSONObject> submitted = SessionManager.getInstance().getResult().getReports();
            assertEquals(reports + 1, submitted.size());
            JSONObject report = submitted.get(reports);
            // The data field holds the stack trace text, whose first line names the exception
            // class and its message.
            assertTrue(report.getString("data").contains("IllegalStateException: boom-42"));
            assertEquals("crashing-thread", report.getString("crash_thread_name"));
            assertEquals("java", report.getString("crash_type"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void logDatabaseFindsWhatWasPutInIt() {
        LogDatabaseManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The text contains single quotes, so the lookup must handle quoting. A different text
        // must not be found.
        LogDatabaseManager.getInstance().insertLog(TimedText.create("crash 'quoted' id=7"));
        assertTrue(LogDatabaseManager.getInstance().hasLog("crash 'quoted' id=7"));
        assertFalse(LogDatabaseManager.getInstance().hasLog("crash id=8"));
        // Inserting a text built from null must not throw.
        LogDatabaseManager.getInstance().insertLog(TimedText.create(null));
    }

    @Test
    public void loggerHandsFormattedLinesToItsSinksOnly() {
        List<LogEvent> written = new ArrayList<>();
        // The sink is registered under app-1, the id the shared logger must carry for the line to
        // arrive. A logger bound to an id with no sink writes nowhere, so the count stays at one.
        LogRegistry.registerSink("app-1", written::add);
        // The two {} placeholders are filled in order with ann and 3.
        LocalLogger.getLogger().info("user {} signed in after {} tries", "ann", 3);
        assertEquals(1, written.size());
        assertEquals("user ann signed in after 3 tries", written.get(0).getMessage());
        assertEquals(Log.INFO, written.get(0).getLevel());

        LocalLogger unbound = new LocalLogger();
        unbound.bindAppId("app-without-sink");
        unbound.warn("nobody hears {}", "this");
        assertEquals(1, written.size());
    }

    @Test
    public void samplingIsDecidedOncePerProcess() {
        // Whatever the first decision was, setting samplingPercent to the opposite extreme (-1 or
        // 100) must leave isSampled unchanged, while shouldSample follows the new percent. The
        // percent is set back to 5 at the end.
        boolean decided = MonitorSampling.instance.isSampled();
        MonitorSampling.samplingPercent = decided ? -1 : 100;
        assertEquals(decided, MonitorSampling.instance.isSampled());
        assertEquals(!decided, MonitorSampling.instance.shouldSample());
        MonitorSampling.samplingPercent = 5;
    }

    @Test
    public void appStateIsInitializedOnceInitializeRan() throws Exception {
        // initialize is not public and is static, since it is invoked with a null receiver.
        // Calling it with a null ConfigSource is enough for isInitialized to report true.
        Method initialize = AppState.class.getDeclaredMethod("initialize", Context.class, ConfigSource.class);
        initialize.setAccessible(true);
        initialize.invoke(null, RuntimeEnvironment.getApplication(), null);
        assertTrue(AppState.isInitialized());
    }

    @Test
    public void metricValuesDrainAsJsonPerAggregation() throws Exception {
        ReporterFactoryApi collector = ReporterFactoryApi.FACTORY.create(new InMemoryMetricsCache(), null);
        // The flags 2|4|8 give 14, and page is the one dimension. Reports of 10 and 20 yield count
        // 2, sum 30, average 15 and values [10,20]. Flag 16 with bounds 10 and 50 places 30 in
        // (10,50) and, as checked below, carries no sum.
        EventReporter load = collector.createMetric("load", 2 | 4 | 8, Arrays.asList("page"), null);
        JSONObject extras = new JSONObject().put("page", "home");
        load.report(10, extras);
        load.report(20, extras);
        EventReporter bucketed = collector.createMetric("size", 16, null, Arrays.asList(10, 50));
        bucketed.report(30, null);

        List<AggregatedMetric> drained = new ArrayList<>();
        collector.drain(drained::addAll);
        assertEquals(2, drained.size());
        // Drain order is not relied on; each result is picked by its name.
        JSONObject sums = drained.get(0).getName().equals("load") ? drained.get(0).toJson() : drained.get(1).toJson();
        JSONObject sizes = drained.get(0).getName().equals("size") ? drained.get(0).toJson() : drained.get(1).toJson();
        assertEquals(2, sums.getInt("metrics_count"));
        assertEquals(30.0, sums.getDouble("metrics_sum"), 0);
        assertEquals(15.0, sums.getDouble("metrics_avg"), 0);
        assertEquals(new JSONArray("[10,20]").toString(), sums.getJSONArray("metrics_values").toString());
        assertEquals("home", sums.getString("page"));
        assertEquals("(10,50)", sizes.getString("metrics_interval"));
        assertFalse(sizes.has("metrics_sum"));

        List<AggregatedMetric> again = new ArrayList<>();
        // A second drain finds nothing, so draining also clears what was collected.
        collector.drain(again::addAll);
        assertTrue(again.isEmpty());
    }
}
