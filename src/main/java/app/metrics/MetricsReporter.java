/*
 * Aggregates reported values into per-metric entries kept in a shared cache. Each report hands a
 * block to the dispatcher. When the block runs, it buckets the value (only with flag 0x10 and
 * boundaries), reads the configured keys from the extras and builds an id of the form
 * name|flags|bucket|keyValues. The entry for that id is fetched or created, the value is recorded
 * into it, and the entry is then inserted or updated in the cache.
 */
package app.metrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import org.json.JSONObject;

public final class MetricsReporter implements EventReporter {
    private final int flags;
    private final MetricsCache cache;
    private final BlockDispatcher worker;
    private final List<Number> boundaries;
    private final List<String> keys;
    private final String metricsName;

    /**
     * The boundaries list is stored as given, not copied, and bucketLabel scans it in order, so
     * its labels only make sense when the list is ascending.
     */
    public MetricsReporter(
        String metricsName,
        int flags,
        List<String> keys,
        List<? extends Number> boundaries,
        MetricsCache cache,
        BlockDispatcher worker
    ) {
        super();
        this.metricsName = metricsName;
        this.flags = flags;
        this.keys = keys;
        @SuppressWarnings("unchecked")
        List<Number> tmp = (List<Number>) boundaries;
        this.boundaries = tmp;
        this.cache = cache;
        this.worker = worker;
    }

    @Override
    public void report(Object value, JSONObject extras) {
        // Nothing is computed before dispatch; value and extras are captured and only read when
        // the dispatched block runs.
        worker.dispatch(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveEvent();
                return Unit.INSTANCE;
            }

            final private void saveEvent() {
                String bucketLabel = bucketLabel(value, boundaries);
                String keyValues;
                if (keys != null) {
                    // Each key contributes one element, null when extras is null or lacks the key,
                    // so positions are kept, e.g. keys [a,b] with extras {a:1} join to "1-null".
                    Collection<Object> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (String key : keys) {
                        values.add(extras != null ? extras.opt(key) : null);
                    }
                    // The limit of -1 means no truncation, so the "..." marker is never appended.
                    keyValues = CollectionsKt.joinToString(values, "-", "", "", -1, "...", null);
                } else {
                    keyValues = null;
                }
                // Reports with equal name, flags, bucket and key values share one id and so one
                // aggregated entry; a null bucket or key list appears as "null" in the id.
                String metricId = metricsName + "|" + flags + "|" + bucketLabel + "|" + keyValues;

                AggregatedMetric metricInfo = cache.get(metricId);
                boolean isNew = false;
                // On the first report for an id, the entry is created with the current time and
                // the extras of that first report.
                if (metricInfo == null) {
                    metricInfo = new AggregatedMetric(
                        metricsName, metricId, flags, System.currentTimeMillis(), extras != null ? EventJson.convert(extras) : null, bucketLabel
                    );
                    isNew = true;
                }
                metricInfo.record(value);
                // The value is recorded before the cache write, so the stored entry already
                // includes it; insert or update depends on whether the id was missing.
                if (isNew) {
                    cache.insert(metricId, metricInfo);
                } else {
                    cache.update(metricId, metricInfo);
                }
            }
        });
    }

    /**
     * Returns null unless flag 0x10 is set, boundaries are non-empty and the value is a Number;
     * with bounds [10,100], the value 5 gives "(,10)", 50 gives "(10,100)" and 150 gives
     * "(100,+)". Bounds are printed without decimals.
     */
    private String bucketLabel(Object value, List<? extends Number> boundaries) {
        // flag 0x10: numeric values are grouped into intervals between the boundaries
        if ((flags & 0x10) > 0 && boundaries != null && !boundaries.isEmpty() && value instanceof Number) {
            String lower = "";
            String upper = null;
            boolean isBucketed = false;
            double numValue = ((Number) value).doubleValue();
            for (Number bound : boundaries) {
                // A value equal to a bound falls into the interval above it, e.g. 10 with bounds
                // [10,100] gives "(10,100)".
                if (numValue < bound.doubleValue()) {
                    upper = String.format("%.0f", bound.doubleValue());
                    isBucketed = true;
                    break;
                }
                lower = String.format("%.0f", bound.doubleValue());
            }
            // A value not below any bound lies past the last one, so the upper end is written as
            // "+".
            if (!isBucketed) {
                upper = "+";
            }
            return "(" + lower + "," + upper + ")";
        }

        return null;
    }

    public final String getMetricsName() {
        return metricsName;
    }

    public final int getFlags() {
        return flags;
    }

    public final List<String> getKeys() {
        return keys;
    }

    public final List<Number> getBoundaries() {
        return boundaries;
    }

    public final MetricsCache getCache() {
        return cache;
    }
}
