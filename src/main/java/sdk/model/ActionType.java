package sdk.model;

public enum ActionType {
  CLICK, DRAW;

  //获取小写的Enum名称
  public String lowerCaseName() {
    // Uses default-locale lowercasing, e.g. DRAW becomes "draw".
    return this.name().toLowerCase();
  }
}
