package sdk.model;

import java.util.Locale;

public enum AdUnionType {
  NO_VALUE, // 无
  AD_UNION_EXCITATION, // 激励视频广告
  AD_UNION_INSERT, // 插屏广告
  AD_UNION_FEED, // 信息流广告
  AD_UNION_DRAW; // 沉浸式广告

  //获取小写的Enum名称
  public String lowerCaseName() {
    // Example: AD_UNION_FEED becomes "ad_union_feed", whatever the default locale.
    return this.name().toLowerCase(Locale.ROOT);
  }
}
