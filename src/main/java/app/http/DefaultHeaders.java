/*
 * Header map filled at construction with whatever HeaderFactory.create() returns.
 */
package app.http;

import app.http2.HeaderMap;

/**
 * @Package: app.http
 * @Description: 默认请求头
 */
public class DefaultHeaders extends HeaderMap {

    public DefaultHeaders() {
        putAllHeaders(HeaderFactory.create());
    }
}
