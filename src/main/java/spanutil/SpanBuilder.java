package spanutil;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import spanmatch.SpanTarget;

public final class SpanBuilder {

    /**
     * Returns the text with the factory's span over each occurrence of target from startIndex on. Mask
     * bit 2 gives ignoreCase its default (false) and bit 4 gives startIndex its default (0).
     */
    public static CharSequence applySpans(CharSequence text, String target, boolean ignoreCase, int startIndex,
                                          Function1<SpanTarget, Object> factory, int mask, Object unused) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) startIndex = 0;
        SpannableString spanned = new SpannableString(text);
        if (target.isEmpty()) return spanned;
        String haystack = ignoreCase ? text.toString().toLowerCase(Locale.ROOT) : text.toString();
        String needle = ignoreCase ? target.toLowerCase(Locale.ROOT) : target;
        for (int start = haystack.indexOf(needle, startIndex); start >= 0;
             start = haystack.indexOf(needle, start + needle.length())) {
            SpanTarget match = new SpanTarget(start, start + needle.length());
            spanned.setSpan(factory.invoke(match), match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }
}
