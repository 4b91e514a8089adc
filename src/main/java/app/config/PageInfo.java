/*
 * Describes a page by path and title and turns it into JSON.
 */
package app.config;

import org.json.JSONObject;

public interface PageInfo {
    /**
     * 页面名称
     */
    String path();
    /**
     * 页面 Title
     */
    String title();

    JSONObject toJson();
}
