/*
 * Sends requests through the shared HttpExecutor and reports outcomes to a RequestCallback. Every
 * public call funnels into request, which signals onStart and checks readiness. It then pairs a
 * built HttpRequest with a ResultHandler that holds every original argument. That handler can
 * resend once through request, governed by the revalidate flag shared by all requests on this
 * client.
 */
package app.http;

import app.sdk.SdkHolder;
import app.util.AppUtils;

import android.content.Context;
import android.os.Looper;

import app.http2.HttpExecutor;
import app.http2.HttpRequest;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * @description 网络请求客户端
 */
public class HttpClient {


    private Context context;

    /**
     * Starts true so that a failure on this client triggers a single resend; ResultHandler clears
     * it before retrying or when it sees a 304.
     */
    boolean revalidate = true;

    private HttpExecutor requestExecutor = HttpExecutor.getInstance();

    public HttpClient() {
        // SdkHolder.getAppInfo throws until SdkHolder.init has run, so the client must be created
        // after initialization.
        context = SdkHolder.getAppInfo().getContext();
    }

    /**
     * When it returns false it has already fired onException and onFinish, so callers just return;
     * a null context gives -206 and no network gives -203.
     */
    private boolean checkNetwork(RequestCallback requestCallback) {
        int errorNo = 0;
        String errorMsg = "";
        if (context == null) {
            errorNo = -206;
            errorMsg = "SDK未初始化";
        } else if (!AppUtils.isNetworkAvailable(context)) {
            errorNo = -203;
            errorMsg = "网络异常";
        } else {
            return true;
        }
        requestCallback.onException(null, errorNo, errorMsg);
        requestCallback.onFinish();
        return false;
    }

    private HttpRequest buildRequest(String url,  DefaultHeaders headers,
                              HashMap<String, String> params, List<HttpCookie> cookies, String cookiePolicy,
                              int timeout) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.headers = headers;
        request.params = params;
        request.cookies = cookies;
        request.cookiePolicy = cookiePolicy;
        request.timeout = timeout;
        return request;
    }

    final void reportError(RequestCallback requestCallback, Throwable throwable, String errorMsg) {
        // Chooses the code by the throwable's simple class name: a peer-verification SSL failure
        // gives -203, and anything else, including a null throwable, gives -201.
        requestCallback.onException(
                throwable,
                throwable != null
                        && SSLPeerUnverifiedException.class.getSimpleName().equals(
                        throwable.getClass().getSimpleName()) ? -203 : -201, errorMsg);
    }

    public void get(String url,  DefaultHeaders headers, RequestCallback requestCallback) {
        getWithCookies(url, headers, null, null, requestCallback);
    }

    public void getWithCookies(String url,  DefaultHeaders headers, List<HttpCookie> cookies,
                               String cookiePolicy, RequestCallback requestCallback) {
        request(url,  headers, null, cookies, cookiePolicy, 0, requestCallback);
    }

    public void request(String url,  DefaultHeaders headers,
                        HashMap<String, String> params, List<HttpCookie> cookies, String cookiePolicy,
                        int timeout, RequestCallback requestCallback) {
        // onStart comes first so that even a failed readiness check is bracketed by onStart and
        // onFinish.
        requestCallback.onStart();
        if (!checkNetwork(requestCallback)) {
            return;
        }
        requestExecutor.get(
                context,
                buildRequest(url, headers, params, cookies, cookiePolicy, timeout),
                new ResultHandler(this, Looper.getMainLooper(), requestCallback.isEnabled(),
                        requestCallback, url, headers, params, cookies, cookiePolicy, timeout));
    }

}
