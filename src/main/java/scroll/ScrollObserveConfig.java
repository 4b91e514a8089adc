/*
 * Holds the settings for observing list scrolling: a minimum offset before the callback fires and
 * the callback itself. The two-argument constructor requires a non-null callback, and the masked
 * constructor substitutes defaults for chosen arguments. The no-argument constructor defaults
 * both, giving an offset of 30 and the shared default callback.
 */
package scroll;

import com.bytedance.applog.exposure.ViewExposureParam;

import exposure.ExposureConfigBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollObserveConfig implements ExposureConfigBase {
    /**
     * 回调触发的最小偏移值
     */
    public final int minOffset;
    /**
     * 列表滚动回调
     */
    public final Function1<ViewExposureParam, Boolean> scrollCallback;

    public ScrollObserveConfig(int minOffset, Function1<? super ViewExposureParam, Boolean> scrollCallback) {
        // Throws on a null callback; the masked constructor is the way to get the default
        // callback.
        Intrinsics.checkParameterIsNotNull(scrollCallback, "scrollCallback");
        this.minOffset = minOffset;
        this.scrollCallback = (Function1<ViewExposureParam, Boolean>) scrollCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScrollObserveConfig)) return false;
        ScrollObserveConfig other = (ScrollObserveConfig) o;
        return minOffset == other.minOffset && Intrinsics.areEqual(scrollCallback, other.scrollCallback);

    }

    @Override
    public int hashCode() {
        // The hash is 31 times the offset plus the callback's hash. With the default offset of 30
        // it is 930 plus that hash.
        int result = minOffset * 31;
        Function1<ViewExposureParam, Boolean> function = scrollCallback;
        result = result + (function != null ? function.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScrollObserveConfig(minOffset=" + this.minOffset + ", scrollCallback=" + this.scrollCallback + ")";
    }

    public ScrollObserveConfig() {
        // Mask 3 sets both bits, so the 0 passed here is ignored and the offset becomes 30.
        this(0, null, 3, null);
    }

    public ScrollObserveConfig(int minOffset, Function1 function1, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 picks an offset of 30 and bit 2 the default callback. For example, i = 2 keeps the
        // given offset but uses the default callback.
        this((i & 1) != 0 ? 30 : minOffset, (i & 2) != 0 ? DefaultCallback.INSTANCE : function1);
    }
    /**
     * 默认滚动回调，该回调默认返回true
     */
    public static final class DefaultCallback extends Lambda<Boolean> implements Function1<ViewExposureParam, Boolean> {
        public static final DefaultCallback INSTANCE = new DefaultCallback();
        public DefaultCallback() {
            super(1);
        }

        @Override public Boolean invoke(ViewExposureParam param) {
            // A null parameter throws here; every non-null parameter gets true.
            Intrinsics.checkParameterIsNotNull(param, "it");
            return true;
        }
    }
}
