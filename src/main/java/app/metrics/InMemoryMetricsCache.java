/*
 * Keeps aggregated metrics in a HashMap keyed by group id, with at most one entry per group.
 * insert and update both replace any existing entry. get returns null for an unknown group. getAll
 * builds a new list, so clearing the map afterwards, as MetricsCollector.drain does, leaves the
 * returned list intact.
 */
package app.metrics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InMemoryMetricsCache implements MetricsCache {
    private final HashMap<String, AggregatedMetric> store;

    public InMemoryMetricsCache() {
        this.store = new HashMap<>();
    }

    @Override
    public void clear() {
        this.store.clear();
    }

    @Override
    public AggregatedMetric get(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        return this.store.get(groupId);
    }

    @Override
    public List<AggregatedMetric> getAll() {
        Collection<AggregatedMetric> values = this.store.values();
        Intrinsics.checkNotNullExpressionValue(values, "cache.values");
        return CollectionsKt.toList(((Iterable)values));
    }

    @Override
    public void insert(String groupId, AggregatedMetric metrics) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        this.store.put(groupId, metrics);
    }

    @Override
    public void update(String groupId, AggregatedMetric metrics) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        this.insert(groupId, metrics);
    }
}
