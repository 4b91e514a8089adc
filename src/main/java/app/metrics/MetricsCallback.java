/*
 * Receives the metrics that MetricsCollector.drain removes from the cache.
 */
package app.metrics;

import java.util.List;

public interface MetricsCallback {
    void onMetrics(List<AggregatedMetric> metrics);
}
