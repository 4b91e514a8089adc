package app.choice;

/**
 * Selects the light or dark theme.
 */
public enum ThemeStyle {
    /** 亮色 */
    LIGHT,
    /** 深色 */
    DARK
}
