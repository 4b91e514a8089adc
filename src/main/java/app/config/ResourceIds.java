package app.config;

/**
 * Resource ids for identifying views
 */
public final class ResourceIds {
    /**
     * Resource id for root view
     */
    public static final int LAYOUT_ROOT = 2131296459;
    /**
     * Resource id for content view
     */
    public static final int LAYOUT_CONTENT = 2131296460;
    /**
     * Resource id for content top view
     */
    public static final int ICON_TOP = 2131296461;
    /**
     * Resource id for content bottom view
     */
    public static final int ICON_BOTTOM = 2131296462;
    /**
     * Resource id for widget view
     */
    public static final int BANNER_VIEW = 2131298037;
}
