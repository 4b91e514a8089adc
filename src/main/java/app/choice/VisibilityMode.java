package app.choice;

/**
 * Controls when an element is shown.
 */
public enum VisibilityMode {
    /** 一直展示 */
    ALWAYS,
    /** 自适应 */
    ADAPTIVE,
    /** 永远不会 */
    NEVER,
}
