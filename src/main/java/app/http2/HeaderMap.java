/*
 * Wraps a HashMap from header name to value. A later put for the same name replaces the earlier
 * value. getHeaders exposes the backing map itself.
 */
package app.http2;

import java.util.HashMap;
import java.util.Map;

public class HeaderMap {
    private Map<String, String> headers;

    public HeaderMap() {
        headers = new HashMap<String, String>();
    }

    /**
     * Returns the live field as a raw Map, so changes made through it change this header set.
     */
    public Map getHeaders() {
        return headers;
    }

    public void putHeader(String name, String value) {
        headers.put(name, value);
    }

    public void putAllHeaders(Map<? extends String, ? extends String> headers) {
        this.headers.putAll(headers);
    }
}
