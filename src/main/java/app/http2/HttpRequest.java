/*
 * Mutable holder for one request's URL, body, headers, cookies, timeout and options. Priority
 * defaults to NORMAL and redirects are off unless set.
 */
package app.http2;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class HttpRequest {
    public String url, body;
    public HeaderMap headers = new HeaderMap();
    public List<HttpCookie> cookies;
    public String cookiePolicy;

    public boolean followRedirects = false;
    public int timeout;
    public Priority priority = Priority.NORMAL;
    public HashMap<String, String> params = new HashMap(1);

}
