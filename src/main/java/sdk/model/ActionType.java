package sdk.model;

import java.util.Locale;

public enum ActionType {
  CLICK, DRAW;

  //获取小写的Enum名称
  public String lowerCaseName() {
    // Lowercases whatever the default locale, e.g. DRAW becomes "draw".
    return this.name().toLowerCase(Locale.ROOT);
  }
}
