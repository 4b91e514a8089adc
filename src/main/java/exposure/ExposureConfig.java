/*
 * Holds the settings for judging whether a view counts as exposed: an optional area ratio, a
 * diagnosis switch, a dwell-time threshold and a callback that decides per view parameter. The
 * four-argument constructor requires a non-null callback. The masked constructor fills in defaults
 * for chosen arguments, and the no-argument constructor uses it to default all four. Equality and
 * hashing cover every field, so two configs built with defaults compare equal because they share
 * the one default callback instance.
 */
package exposure;

import com.bytedance.applog.exposure.ViewExposureParam;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureConfig implements ExposureConfigBase {
    /**
     * 曝光区域比例
     */
    public final Float areaRatio;

    /**
     * 可视化诊断
     */
    public final Boolean visualDiagnosis;

    /**
     * 驻留曝光的时间阈值
     */
    public final long stayTriggerTime;

    /**
     * 曝光回调
     */
    public final Function1<ViewExposureParam, Boolean> exposureCallback;

    public ExposureConfig(Float areaRatio, Boolean visualDiagnosis, long stayTriggerTime, Function1<? super ViewExposureParam, Boolean> exposureCallback) {
        // Throws when the callback is null, so callers wanting the default callback must go
        // through the masked constructor.
        Intrinsics.checkParameterIsNotNull(exposureCallback, "exposureCallback");
        this.areaRatio = areaRatio;
        this.visualDiagnosis = visualDiagnosis;
        this.stayTriggerTime = stayTriggerTime;
        this.exposureCallback = (Function1<ViewExposureParam, Boolean>) exposureCallback;
    }

    public final Float getAreaRatio() {
        return this.areaRatio;
    }

    public final Boolean getVisualDiagnosis() {
        return this.visualDiagnosis;
    }

    public final long getStayTriggerTime() {
        return this.stayTriggerTime;
    }

    public final Function1<ViewExposureParam, Boolean> getExposureCallback() {
        return this.exposureCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExposureConfig)) return false;
        ExposureConfig other = (ExposureConfig) o;
        return Intrinsics.areEqual(areaRatio, other.areaRatio) && Intrinsics.areEqual(visualDiagnosis, other.visualDiagnosis)
                && stayTriggerTime == other.stayTriggerTime && Intrinsics.areEqual(exposureCallback, other.exposureCallback);
    }

    @Override
    public int hashCode() {
        Float f = areaRatio;
        int result = (f != null ? f.hashCode() : 0) * 31;
        Boolean bool = visualDiagnosis;
        int hash = (result + (bool != null ? bool.hashCode() : 0)) * 31;
        long l = stayTriggerTime;
        Function1<ViewExposureParam, Boolean> function = exposureCallback;
        // The long is folded into an int by XOR of its high and low 32 bits before joining the
        // 31-multiply chain; a threshold of 0 contributes 0.
        result = (hash + ((int) (l ^ (l >>> 32)))) * 31 + (function != null ? function.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ViewExposureConfig(areaRatio=" + this.areaRatio + ", visualDiagnosis=" + this.visualDiagnosis + ", stayTriggerTime=" + this.stayTriggerTime + ", exposureCallback=" + this.exposureCallback + ")";
    }

    public ExposureConfig() {
        // Mask 15 sets all four bits, so every passed value is ignored: null ratio, FALSE
        // diagnosis, 0 threshold and the default callback.
        this(null, null, 0L, null, 15, null);
    }

    public ExposureConfig(Float areaRatio, Boolean visualDiagnosis, long stayTriggerTime, Function1 function1, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i replaces its argument with a default: bit 1 the ratio, 2 the
        // diagnosis, 4 the threshold and 8 the callback. For example, i = 5 keeps the given
        // diagnosis and callback but uses a null ratio and a 0 threshold.
        this((i & 1) != 0 ? null : areaRatio, (i & 2) != 0 ? Boolean.FALSE : visualDiagnosis, (i & 4) != 0 ? 0 : stayTriggerTime, (i & 8) != 0 ? DefaultCallback.INSTANCE : function1);
    }

    /**
     * 默认曝光回调，该回调 默认返回true, 表示当前控件满足曝光条件
     */
    public static final class DefaultCallback extends Lambda<Boolean> implements Function1<ViewExposureParam, Boolean> {
        public static final DefaultCallback INSTANCE = new DefaultCallback();
        public DefaultCallback() {
            super(1);
        }

        @Override public Boolean invoke(ViewExposureParam param) {
            Intrinsics.checkParameterIsNotNull(param, "it");
            return true;
        }
    }
}
