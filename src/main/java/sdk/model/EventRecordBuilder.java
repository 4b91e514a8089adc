/*
 * Collects the seven EventRecord values through chaining setters, each storing one value and
 * returning this. build then passes the values to the EventRecord constructor.
 */
package sdk.model;

public class EventRecordBuilder {
  private long time; // 事件发生的时间
  private String tag; // 一些描述性文字
  private String extra; // 透传字段
  private AdUnionType source; // 广告源
  private CardType cardType; // 广告卡类型
  private ActionType action; // 用户操作类型
  private long duration; // 停留时间

  /**
   * Defaults used when a setter is never called: time and duration 0, empty tag and extra,
   * NO_VALUE source and card type, and the CLICK action.
   */
  public EventRecordBuilder() {
    time = 0L;
    tag = "";
    extra = "";
    source = AdUnionType.NO_VALUE;
    cardType = CardType.NO_VALUE;
    action = ActionType.CLICK;
    duration = 0L;
  }

  public EventRecordBuilder setAction(ActionType action) {
    this.action = action;
    return this;
  }

  public EventRecordBuilder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /**
   * Reads the current values on each call, so new
   * EventRecordBuilder().setAction(ActionType.DRAW).build() gives a DRAW record with every other
   * field at its default.
   */
  public EventRecord build() {
    return new EventRecord(time, tag, extra, source, cardType, action, duration);
  }

  public EventRecordBuilder setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public EventRecordBuilder setCardType(CardType cardType) {
    this.cardType = cardType;
    return this;
  }

  public EventRecordBuilder setSource(AdUnionType source) {
    this.source = source;
    return this;
  }

  public EventRecordBuilder setExtra(String extra) {
    this.extra = extra;
    return this;
  }

  public EventRecordBuilder setTime(long time) {
    this.time = time;
    return this;
  }

}
