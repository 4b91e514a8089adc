/*
 * Turns a task's HttpRequest into an OkHttp call. Query params, headers and matching cookies go
 * into the request, while redirect and timeout settings go into a client derived from one shared
 * base client. The call runs synchronously on the calling thread, and the handler hears the result
 * only if the task is still not cancelled.
 */
package app.http2;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Performs a task's request and hands the status, headers and body to the task's handler.
 */
final class PassHttpClientRequest {
    private static final OkHttpClient client = new OkHttpClient();

    void execute(HttpTask task) throws IOException {
        HttpRequest request = task.request;
        // Parsed once and reused for cookie matching; an unparseable url throws
        // IllegalArgumentException.
        HttpUrl parsed = HttpUrl.get(request.url);
        HttpUrl.Builder url = parsed.newBuilder();
        if (request.params != null) {
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(task.method.name(), null);
        if (request.headers != null) {
            for (Object header : request.headers.getHeaders().entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) header;
                // header replaces any earlier value with the same name.
                builder.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        String cookies = cookieHeader(request, parsed);
        if (!cookies.isEmpty()) {
            builder.header("Cookie", cookies);
        }
        // One flag governs both plain redirects and redirects between HTTP and HTTPS.
        OkHttpClient.Builder configured = client.newBuilder().followRedirects(request.followRedirects)
                .followSslRedirects(request.followRedirects);
        // Zero or less sets no call timeout; e.g. 5000 ends the whole call after five seconds.
        if (request.timeout > 0) {
            configured.callTimeout(request.timeout, TimeUnit.MILLISECONDS);
        }
        Call call = configured.build().newCall(builder.build());
        // Cancelling first makes execute throw an IOException instead of sending the request.
        if (task.cancelled) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            HashMap<String, String> headers = new HashMap<>();
            // A header repeated in the response keeps only its last value.
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            ResponseBody body = response.body();
            byte[] bytes = body == null ? null : body.bytes();
            // The body is read in full first; a task cancelled in the meantime, or one with no
            // handler, gets nothing.
            if (task.cancelled || task.handler == null) return;
            task.handler.dispatchResponse(response.code(), headers, bytes);
        }
    }

    /** The cookies that match the url; with the cookie policy "ignoreCookies" none is sent. */
    private static String cookieHeader(HttpRequest request, HttpUrl url) {
        StringBuilder cookies = new StringBuilder();
        if (request.cookies == null || "ignoreCookies".equals(request.cookiePolicy)) return "";
        for (HttpCookie cookie : request.cookies) {
            if (cookie.hasExpired()) continue;
            if (cookie.getDomain() != null && !HttpCookie.domainMatches(cookie.getDomain(), url.host())) continue;
            if (cookies.length() > 0) cookies.append("; ");
            cookies.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return cookies.toString();
    }
}
