/*
 * Builds a new mutable map of default request headers on each call, so a caller can add to it
 * without affecting the others.
 */
package app.http;

import java.util.HashMap;
import java.util.Map;

/** The headers every request starts with. */
final class HeaderFactory {

    static Map<String, String> create() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Charset", "UTF-8");
        return headers;
    }
}
