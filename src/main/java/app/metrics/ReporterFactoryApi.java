/*
 * Creates event reporters for named metrics and drains the aggregated results to a callback.
 * FACTORY builds a MetricsCollector from a cache and a Looper.
 */
package app.metrics;

import android.os.Looper;

import java.util.List;

public interface ReporterFactoryApi {
    EventReporter createMetric(
        String metricsName,
        int flags,
        List<String> keys,
        List<? extends Number> boundaries
    );

    void drain(MetricsCallback callback);

    // Factory
    ReporterFactory FACTORY = ReporterFactory.INSTANCE;

    final class ReporterFactory {
        static final ReporterFactory INSTANCE = new ReporterFactory();

        private ReporterFactory() {
            super();
        }

        /**
         * Each call returns a new collector bound to the given cache and looper.
         */
        public final ReporterFactoryApi create(MetricsCache cache, Looper worker) {
            return new MetricsCollector(cache, worker);
        }
    }
}
