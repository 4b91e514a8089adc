/*
 * Storage contract for aggregated metrics keyed by group id; MetricsCollector reads all entries
 * and then clears them when it drains.
 */
package app.metrics;

import java.util.List;

public interface MetricsCache {
    void clear();

    AggregatedMetric get(String groupId);

    List<AggregatedMetric> getAll();

    void insert(String groupId, AggregatedMetric metrics);

    void update(String groupId, AggregatedMetric metrics);
}
