/*
 * Holds process-wide ad settings in static objects and refreshes them from raw JSON strings.
 * updateAdConfig fills the shared RemoteConfig with a name, an AB flag, a hot update URL, a
 * review-state map and three ad id lists taken from the CSJ entry of a JSON object.
 * updateAdFrequency fills the shared AdConfig with eCPM bounds, concurrency, a period and three
 * JSON maps. Readers such as getAdFrequencyByKey and isAdEnabled see whatever the last update
 * stored, or the objects' initial values before any update. The review flag is a separate static
 * that only setReviewMode changes.
 */
package com.calrenor.helper;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import app.strings.StringMixer;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import textutils.StringUtils;

public final class AdConfigManager {
    public static final AdConfigManager INSTANCE = new AdConfigManager();
    /**
     * Starts false and changes only through setReviewMode; updateAdConfig stores a review-state
     * map but never touches this flag.
     */
    private static boolean reviewMode;
    /**
     * One shared instance mutated in place by updateAdConfig; getAdConfig hands out this same
     * object, so holders of it see later updates.
     */
    private static final RemoteConfig adConfig = new RemoteConfig(null, false, null, null, null, null, null, 127, null);
    private static final WxUserInfo userInfo = new WxUserInfo(null, null, 3, null);
    /**
     * Mutated in place by updateAdFrequency and read by getAdFrequencyByKey and isAdEnabled.
     */
    private static final AdConfig adFrequency = new AdConfig(0, 0, 0, 0, null, null, null, 127, null);

    private AdConfigManager() {
    }

    static final class AdIdsConfig {
        @SerializedName("appId")
        private String appId;
        @SerializedName("rewardedVideoAdIds")
        private List<String> rewardedVideoAdIds;
        @SerializedName("splashAdIds")
        private List<String> splashAdIds;
        @SerializedName("InterstitialAdIds")
        private List<String> interstitialAdIds;

        public final List<String> getInterstitialAdIds() {
            return interstitialAdIds;
        }

        public final List<String> getRewardedVideoAdIds() {
            return rewardedVideoAdIds;
        }

        public final List<String> getSplashAdIds() {
            return splashAdIds;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AdIdsConfig)) {
                return false;
            } else {
                AdIdsConfig that = (AdIdsConfig) other;
                if (!Intrinsics.areEqual(this.appId, that.appId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.rewardedVideoAdIds, that.rewardedVideoAdIds)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.splashAdIds, that.splashAdIds)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.interstitialAdIds, that.interstitialAdIds);
                }
            }
        }

        public int hashCode() {
            int result = this.appId.hashCode();
            result = (result * 31 + this.rewardedVideoAdIds.hashCode()) * 31 + this.splashAdIds.hashCode();
            return result * 31 + this.interstitialAdIds.hashCode();
        }

        public String toString() {
            return StringMixer.mix("", "") + this.appId + StringMixer.mix("", "") + this.rewardedVideoAdIds + StringMixer.mix("", "") + this.splashAdIds + StringMixer.mix("", "") + this.interstitialAdIds + ')';
        }
    }

    /**
     * Top-level shape of the adIds JSON: only the CSJ object is mapped, and Gson ignores any other
     * keys.
     */
    static final class AdConfigWrapper {
        @SerializedName("CSJ")
        private AdIdsConfig csj;

        public final AdIdsConfig getCsj() {
            return this.csj;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AdConfigWrapper)) {
                return false;
            } else {
                AdConfigWrapper that = (AdConfigWrapper) other;
                return Intrinsics.areEqual(this.csj, that.csj);
            }
        }

        public int hashCode() {
            return this.csj.hashCode();
        }

        public String toString() {
            return StringMixer.mix("", "") + this.csj + ')';
        }
    }

    /**
     * name, abFlag and hotUpdateUrl are always overwritten, while reviewState and adIds are parsed
     * only when StringUtils.isEmpty rejects them, so an empty string keeps the earlier review map
     * and ad lists.
     */
    public final void updateAdConfig(String name, boolean abFlag, String hotUpdateUrl, String reviewState, String adIds) {
        Intrinsics.checkNotNullParameter(name, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(hotUpdateUrl, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(reviewState, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(adIds, StringMixer.mix("", ""));
        adConfig.setName(name);
        adConfig.setABFlag(abFlag);
        adConfig.setHotUpdateUrl(hotUpdateUrl);
        // A fresh default Gson is used here instead of GsonHelper, so numbers inside the review
        // map arrive as Gson's default Double values.
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(reviewState)) {
            Map map = (Map)gson.fromJson(StringUtils.sanitize(String.valueOf(reviewState)), Map.class);
            // A JSON null literal makes Gson return null; then the earlier review map is kept.
            if (map != null) {
                adConfig.setReviewState(map);
            }
        }

        if (!StringUtils.isEmpty(adIds)) {
            Object obj = gson.fromJson(StringUtils.sanitize(String.valueOf(adIds)), AdConfigWrapper.class);
            Intrinsics.checkNotNullExpressionValue(obj, StringMixer.mix("", ""));
            AdConfigWrapper config = (AdConfigWrapper)obj;
            // All three lists are read from the same CSJ entry and each replaces the stored list;
            // a key absent from the JSON leaves that field null and stores null.
            adConfig.setSplashAdIds(config.getCsj().getSplashAdIds());
            adConfig.setInterstitialAdIds(config.getCsj().getInterstitialAdIds());
            adConfig.setRewardedVideoAdIds(config.getCsj().getRewardedVideoAdIds());
        }

    }

    public final boolean isReviewMode() {
        return reviewMode;
    }

    /**
     * Returns the inner frequency map for key from waterFall, or an immutable empty map when the
     * key is absent; a key that is present but mapped to null fails checkNotNull.
     */
    public final Map<String, Integer> getAdFrequencyByKey(String key) {
        Intrinsics.checkNotNullParameter(key, StringMixer.mix("", ""));
        Map map = (Map)MapsKt.emptyMap();
        if (adFrequency.getWaterFall().containsKey(key)) {
            map = (Map)adFrequency.getWaterFall().get(key);
            Intrinsics.checkNotNull(map);
        }

        return map;
    }

    public final AdConfig getAdFrequency() {
        return adFrequency;
    }

    public final RemoteConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Returns false when waterFallIsOpen is null or empty; otherwise true only when key is present
     * and its number truncates to 1. Example: with {"splash": 1.0}, "splash" gives true, "reward"
     * gives false, and {"splash": 0} gives false for "splash".
     */
    public final boolean isAdEnabled(String key) {
        boolean enabled;
        lookup: {
            Intrinsics.checkNotNullParameter(key, StringMixer.mix("", ""));
            // At this point enabled means that no switches are configured, which is the opposite
            // of its final meaning.
            if (adFrequency.getWaterFallIsOpen() != null && !((Map) adFrequency.getWaterFallIsOpen()).isEmpty()) {
                enabled = false;
            } else {
                enabled = true;
            }

            // no switches configured at all
            if (enabled) {
                return false;
            }

            if (adFrequency.getWaterFallIsOpen().containsKey(key)) {
                Object value = adFrequency.getWaterFallIsOpen().get(key);
                Intrinsics.checkNotNull(value);
                int flag = ((Number) value).intValue();
                if (flag == 1) {
                    enabled = true;
                    break lookup;
                }
            }

            enabled = false;
        }

        return enabled;
    }

    public final WxUserInfo getUserInfo() {
        return userInfo;
    }

    public final void setReviewMode(boolean reviewMode) {
        AdConfigManager.reviewMode = reviewMode;
    }

    /**
     * The four numbers are always overwritten; each JSON string is parsed only when
     * StringUtils.isEmpty rejects it, otherwise the earlier map stays in place.
     */
    public final void updateAdFrequency(int ecpmBoundMin, int ecpmBoundMax, int wfConcurrency, int csjPeriod, String biddingId, String waterFall, String waterFallIsOpen) {
        Intrinsics.checkNotNullParameter(biddingId, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(waterFall, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(waterFallIsOpen, StringMixer.mix("", ""));
        AdConfig config = adFrequency;
        config.setEcpmBoundMin(ecpmBoundMin);
        config.setEcpmBoundMax(ecpmBoundMax);
        config.setWfConcurrency(wfConcurrency);
        config.setCsjPeriod(csjPeriod);
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(biddingId)) {
            // Unlike waterFallIsOpen, a biddingId that decodes to null is not skipped but fails
            // checkNotNull.
            Object obj = gson.fromJson(StringUtils.sanitize(String.valueOf(biddingId)), Map.class);
            Intrinsics.checkNotNull(obj, StringMixer.mix("", ""));
            config.setBiddingId((Map)obj);
        }

        if (!StringUtils.isEmpty(waterFall)) {
            // NestedFrequencyTypeToken gives Gson the generic type, so inner values parse as
            // Integer rather than Double; for example {"a":{"x":3}} becomes a -> {x -> 3}.
            Object obj = gson.fromJson(StringUtils.sanitize(String.valueOf(waterFall)), new NestedFrequencyTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(obj, StringMixer.mix("", ""));
            config.setWaterFall((Map)obj);
        }

        if (!StringUtils.isEmpty(waterFallIsOpen)) {
            // Parsed as a raw Map, so values arrive as Double; isAdEnabled reads them through
            // Number.intValue.
            Map map = (Map)gson.fromJson(StringUtils.sanitize(String.valueOf(waterFallIsOpen)), Map.class);
            if (map != null) {
                config.setWaterFallIsOpen(map);
            }
        }

    }
}
