/*
 * Merges two strings through one shared StringMerger after passing each through
 * StringOffsetHelper.offset with an offset of zero.
 */
package app.strings;

import app.stringutil.StringOffsetHelper;

import app.stringmerge.StringMerger;

public final class StringMixer {

    private static final StringMerger merger = new StringMerger();

    public static String mix(String left, String right) {
        return merger.merge(StringOffsetHelper.offset(left, 0),
                StringOffsetHelper.offset(right, 0));
    }
}
