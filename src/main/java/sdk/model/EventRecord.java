/*
 * Holds one recorded event: its time, tag, pass-through extra, ad source, card type, user action
 * and duration. The constructor sets all seven values once and only getters follow, so a record
 * does not change after it is created. EventRecordBuilder supplies defaults for any value that is
 * never set.
 */
package sdk.model;

public class EventRecord {
  private long time; // 事件发生的时间
  private String tag; // 一些描述性文字
  private String extra; // 透传字段
  private AdUnionType source; // 广告源
  private CardType cardType; // 广告卡类型
  private ActionType action; // 用户操作类型
  private long duration; // 停留时间

  public EventRecord(long time, String tag, String extra, AdUnionType source, CardType cardType,
                     ActionType action, long duration) {
    this.time = time;
    this.tag = tag;
    this.extra = extra;
    this.source = source;
    this.cardType = cardType;
    this.action = action;
    this.duration = duration;
  }

  public ActionType getAction() {
    return action;
  }

  public String getTag() {
    return tag;
  }

  public long getDuration() {
    return duration;
  }

  public AdUnionType getSource() {
    return source;
  }

  public String getExtra() {
    return extra;
  }

  public CardType getCardType() {
    return cardType;
  }

  public long getTime() {
    return time;
  }

}
