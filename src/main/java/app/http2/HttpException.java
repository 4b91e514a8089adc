/*
 * Exception that carries an HTTP status code with its message; the no-argument form leaves the
 * code at zero.
 */
package app.http2;

public class HttpException extends Exception {
    public int statusCode;

    public HttpException() {
    }

    public HttpException(int inStatusCode, String msg) {
        super(msg);
        statusCode = inStatusCode;
    }
}
