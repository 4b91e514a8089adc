/*
 * Receives the results of one request made by HttpClient and forwards them to its RequestCallback.
 * It keeps every request argument so that a failure can resend the same request through the
 * client.
 */
package app.http;

import app.http2.HttpException;
import app.http2.ResponseHandler;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;

/**
 * 将响应转发给 RequestCallback，必要时重新发起请求
 */
class ResultHandler extends ResponseHandler {
    final RequestCallback callback;
    final HttpClient client;
    final List cookies;
    final DefaultHeaders headers;
    final HashMap params;
    final String cookiePolicy;
    final int timeout;
    final String url;

    ResultHandler(HttpClient client, Looper looper, boolean enabled, RequestCallback callback, String url, DefaultHeaders headers, HashMap params, List cookies, String cookiePolicy, int timeout) {
        super(looper, enabled);
        this.client = client;
        this.callback = callback;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.cookies = cookies;
        this.cookiePolicy = cookiePolicy;
        this.timeout = timeout;
    }

    @Override
    protected void onFailure(Throwable throwable, String errorMsg) {
        // A 304 clears the shared flag, so this failure is reported instead of resent.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).statusCode == 304) {
            client.revalidate = false;
        }

        // For example, a first timeout with revalidate still true clears it and resends, which
        // fires onStart again and creates a new handler; a second failure is then reported.
        if (client.revalidate) {
            client.revalidate = false;
            // Retries with the same arguments.
            client.request(url, headers, params, cookies, cookiePolicy, timeout, callback);
        } else {
            client.reportError(callback, throwable, errorMsg);
        }
    }

    @Override
    protected void onFinish() {
        callback.onFinish();
    }

    /**
     * Left empty because HttpClient.request has already fired the callback's onStart.
     */
    @Override
    protected void onStart() {

    }

    @Override
    protected void onSuccess(int status, String response, HashMap<String, String> headers) {
        callback.onResponse(status, response, headers);
    }
}
