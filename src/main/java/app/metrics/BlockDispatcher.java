package app.metrics;

import kotlin.jvm.functions.Function0;

import o000oooo.o0000O00_2;

/**
 * Runs a block, either immediately or later, as the implementation chooses.
 */
public interface BlockDispatcher {
    void dispatch(Function0<o0000O00_2> block);
}
