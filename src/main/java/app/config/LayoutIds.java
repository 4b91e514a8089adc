package app.config;

/**
 * A compile-time constant that callers inline, so changing it requires recompiling them.
 */
public final class LayoutIds {
    /**
     * Layout resource id
     */
    public static final int ROOT_VIEW = 2131492943;
}
