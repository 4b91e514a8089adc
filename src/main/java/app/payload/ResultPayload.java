/*
 * Holds one result's title, source, enabled flag and JSON metadata as mutable fields, each filled
 * in separately by its own setter.
 */
package app.payload;

import org.json.JSONObject;

public class ResultPayload {

    private String title;
    private String source;

    /**
     * Stays false until setEnabled is called.
     */
    private boolean enabled;
    private JSONObject metadata;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the stored object itself, so a caller's edits to it change this payload's metadata.
     */
    public JSONObject getMetadata() {
        return metadata;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
