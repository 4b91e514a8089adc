/*
 * Hands out metric reporters that share one cache and take this collector as their dispatcher, and
 * drains that cache to a callback. dispatch posts blocks to a Handler on the supplied Looper, or
 * runs them at once on the calling thread when no Looper was given. Draining happens inside one
 * dispatched block, so with a Handler it runs after any blocks posted before it.
 */
package app.metrics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MetricsCollector implements ReporterFactoryApi, BlockDispatcher {
    private final MetricsCache cache;
    private final Handler handler;
    private final List<EventReporter> pendingMetrics;

    public MetricsCollector(MetricsCache cache, Looper looper) {
        Handler handler;
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.cache = cache;
        if(looper != null) {
            handler = new Handler(looper);
        }
        else {
            handler = null;
        }

        this.handler = handler;
        this.pendingMetrics = new ArrayList<>();
    }

    @Override
    public void drain(MetricsCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        final class DrainAction extends Lambda implements Function0 {
            DrainAction() {
                super(0);
            }

            public final void drainMetrics() {
                // The list is taken before clear, so the callback gets every entry; reversing the
                // two calls would hand it an empty list.
                List<AggregatedMetric> metrics = cache.getAll();
                cache.clear();
                callback.onMetrics(metrics);
            }

            @Override
            public Object invoke() {
                this.drainMetrics();
                return Unit.INSTANCE;
            }
        }

        this.dispatch(new DrainAction());
    }

    @Override
    public void dispatch(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Handler handler = this.handler;
        if(handler == null) {
            block.invoke();
        }
        else {
            handler.post(new BlockRunnable(block));
        }
    }

    @Override
    public EventReporter createMetric(String metricsName, int type, List<String> tags, List<? extends Number> values) {
        Intrinsics.checkNotNullParameter(metricsName, "metricsName");
        // Tags are copied into a new mutable list, and null stays null; values is passed on as the
        // same list.
        MetricsReporter reporter = new MetricsReporter(metricsName, type, tags != null ? CollectionsKt.toMutableList((Iterable) tags) : null, values, this.cache, this);
        this.pendingMetrics.add(reporter);
        return reporter;
    }
}
