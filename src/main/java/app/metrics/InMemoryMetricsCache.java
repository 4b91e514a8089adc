package app.metrics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import o00.OooOo00_2;

import o00O00OO.OooOo_2;

/**
 * Plain HashMap with no locking; all access must stay on one thread.
 */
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
        OooOo_2.OooO0oO(groupId, "groupId");
        return this.store.get(groupId);
    }

    @Override
    public List<AggregatedMetric> getAll() {
        Collection<AggregatedMetric> values = this.store.values();
        OooOo_2.OooO0O0(values, "cache.values");
        // Order follows HashMap iteration, not insertion order.
        return OooOo00_2.OooOoO0(((Iterable)values));
    }

    @Override
    public void insert(String groupId, AggregatedMetric metrics) {
        OooOo_2.OooO0oO(groupId, "groupId");
        OooOo_2.OooO0oO(metrics, "metrics");
        // An existing entry for the same groupId is replaced.
        this.store.put(groupId, metrics);
    }

    @Override
    public void update(String groupId, AggregatedMetric metrics) {
        // Identical to insert, so it also adds a groupId that was absent.
        OooOo_2.OooO0oO(groupId, "groupId");
        OooOo_2.OooO0oO(metrics, "metrics");
        this.insert(groupId, metrics);
    }
}
