package sdk.model;

import java.util.Locale;

public enum CardType {
  NO_VALUE, // 无
  VIDEO_CELL, // 视频播放卡片
  VIDEO_HEAD, // 视频头图卡片
  LIVE_CELL, // 直播卡片
  LIVE_CARD; // 直播间卡片

  //获取小写的Enum名称
  public String lowerCaseName() {
    // Example: LIVE_CARD becomes "live_card", whatever the default locale.
    return this.name().toLowerCase(Locale.ROOT);
  }
}
