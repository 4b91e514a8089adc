/*
 * Accumulates one named metric for a group from a start time up to the latest record call, then
 * renders it as JSON. aggregation is a bit mask: bits 2 and 4 make record add numeric values to a
 * running sum, which toJson emits as a total and as an average. Bit 8 keeps every raw value, and
 * bit 16 adds the interval string. restore overwrites the running state, so a metric can be
 * rebuilt from saved fields and keep accumulating.
 */
package app.metrics;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AggregatedMetric {
    private int count;
    private final JSONObject extras;
    private final String groupId;
    private final String interval;
    private final String name;
    private final long startMs;
    private long endMs;
    private double sum;
    private JSONArray values;
    private final int aggregation;

    public AggregatedMetric(String name, String groupId, int aggregation, long startMs, JSONObject extras, String interval) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.name = name;
        this.groupId = groupId;
        this.aggregation = aggregation;
        this.startMs = startMs;
        this.extras = extras;
        this.interval = interval;
        // endMs starts equal to startMs, so a metric that never records anything reports a
        // zero-length span.
        this.endMs = startMs;
    }

    public final long getStartMs() {
        return this.startMs;
    }

    public final void record(Object value) {
        // The count rises for every value, numeric or not, which lowers the average. With
        // aggregation 6 and the values 3, 5 and "x", count is 3 and sum is 8, so the average is
        // 8/3, about 2.67.
        ++this.count;
        if((this.aggregation & 6) > 0 && (value instanceof Number)) {
            this.sum += ((Number)value).doubleValue();
        }

        if((this.aggregation & 8) > 0) {
            // The array is created on the first record, so getValues returns null until then; in
            // that case toJson leaves metrics_values out, because JSONObject.put with a null value
            // removes the key.
            JSONArray array = this.values;
            if(array == null) {
                array = new JSONArray();
            }

            this.values = array;
            if(array != null) {
                array.put(value);
            }
        }

        // Wall-clock time of the latest recorded value.
        this.endMs = System.currentTimeMillis();
    }

    public final int getAggregation() {
        return this.aggregation;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getEndMs() {
        return this.endMs;
    }

    public final String getInterval() {
        return this.interval;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getName() {
        return this.name;
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final double getSum() {
        return this.sum;
    }

    public final JSONArray getValues() {
        return this.values;
    }

    /**
     * Replaces the state as given. values becomes the very array that was passed in, so later
     * record calls append to the caller's array.
     */
    public final void restore(int count, double sum, long endMs, JSONArray values) {
        this.count = count;
        this.sum = sum;
        this.endMs = endMs;
        this.values = values;
    }

    public final JSONObject toJson() {
        try {
            // Extras go in first, so any extras key that matches a metrics_ key is overwritten by
            // the puts below.
            JSONObject json = EventJson.merge(new JSONObject(), this.extras);
            json.put("metrics_start_ms", this.getStartMs());
            json.put("metrics_end_ms", this.getEndMs());
            json.put("metrics_aggregation", this.aggregation);
            json.put("metrics_count", this.count);
            if((this.aggregation & 2) > 0) {
                json.put("metrics_sum", this.sum);
            }

            if((this.aggregation & 4) > 0) {
                // Bits 2 and 4 both add to sum. With count 0 this is 0/0 = NaN, and org.json
                // rejects NaN with a JSONException.
                json.put("metrics_avg", this.sum / ((double)this.count));
            }

            if((this.aggregation & 8) > 0) {
                json.put("metrics_values", this.values);
            }

            if((this.aggregation & 16) > 0) {
                json.put("metrics_interval", this.interval);
            }

            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
