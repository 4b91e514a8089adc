/*
 * Contract for running a Kotlin block now or on a Handler.
 */
package app.metrics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface BlockDispatcher {
    void dispatch(Function0<Unit> block);
}
