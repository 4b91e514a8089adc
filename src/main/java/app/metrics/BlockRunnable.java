/*
 * Wraps a Kotlin Function0 as a Runnable so MetricsCollector can post it to a Handler.
 */
package app.metrics;

import kotlin.jvm.functions.Function0;

final class BlockRunnable implements Runnable {
    final Function0 block;

    BlockRunnable(Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
