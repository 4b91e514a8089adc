/*
 * Two levels, L0 and L1, whose code fields hold 0 and 1.
 */
package app.config;

public enum Level {
    L0(0),
    L1(1);
    public final int code;
    Level(int code) {
        this.code = code;
    }
}
