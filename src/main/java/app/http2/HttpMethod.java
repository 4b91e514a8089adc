/*
 * Request methods a task can carry; copyValues returns a fresh clone of the values array.
 */
package app.http2;

enum HttpMethod {
    GET, POST;

    public static HttpMethod[] copyValues() {
        return (HttpMethod[]) values().clone();
    }
}
