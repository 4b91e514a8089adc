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
    final String tag;
    final int timeout;
    final String url;

    ResultHandler(HttpClient httpclient, Looper looper, boolean flag, RequestCallback requestcallback, String s, DefaultHeaders defaultheaders, HashMap hashmap, List list, String s1, int i) {
        super(looper, flag);
        client = httpclient;
        callback = requestcallback;
        url = s;
        headers = defaultheaders;
        params = hashmap;
        cookies = list;
        tag = s1;
        timeout = i;
    }

    @Override
    protected void onFailure(Throwable throwable, String s) {
        // A 304 clears the client-wide revalidate flag, so this failure is reported instead of
        // retried.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).statusCode == 304) {
            client.revalidate = false;
        }

        // The flag belongs to the HttpClient, so one retry clears it for every later request on
        // that client.
        if (client.revalidate) {
            client.revalidate = false;
            // Retries with the same arguments; tag goes back in the cookie policy position.
            client.request(url, headers, params, cookies, tag, timeout, callback);
        } else {
            client.reportError(callback, throwable, s);
        }
    }

    @Override
    protected void onFinish() {
        callback.onFinish();
    }

    /**
     * Left empty because HttpClient.request already calls the callback's onStart.
     */
    @Override
    protected void onStart() {

    }

    @Override
    protected void onSuccess(int i, String s, HashMap<String, String> hashMap) {
        callback.onResponse(i, s, hashMap);
    }
}
