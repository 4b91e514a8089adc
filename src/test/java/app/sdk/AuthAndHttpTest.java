/*
 * Runs the OAuth login web view and two HTTP layers against an HttpServer bound to the loopback
 * address. setUp registers the app through SdkHolder, attaches an AuthWebView to a new activity,
 * and starts a server with a single handler. That handler records each path, parks /block requests
 * on a semaphore, answers 500 for /fail and 200 otherwise, and echoes the path, query and Cookie
 * header in the body. Web view tests call the page and chrome clients directly and read the
 * shadow's last loaded URL; HTTP tests collect callback events and wait on them with
 * TestSupport.waitUntil. tearDown releases parked handlers before stopping the server.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.jalsavel.gold.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import app.http.DefaultHeaders;
import app.http.HttpClient;
import app.http.RequestCallback;
import app.http2.HttpExecutor;
import app.http2.HttpRequest;
import app.http2.Priority;
import app.http2.ResponseHandler;
import app.result.TextResult;

/** The OAuth login web view, and the HTTP client and request pool, against pages on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AuthAndHttpTest {
    /**
     * This is the redirect URI passed to AppInfo; a navigation to it is caught as the login result
     * instead of being loaded.
     */
    private static final String REDIRECT = "http://127.0.0.1/callback";
    /**
     * Request paths in arrival order. They are appended from the server's pool threads, which is
     * why the list is synchronized.
     */
    private final List<String> arrivals = Collections.synchronizedList(new ArrayList<>());
    /**
     * The semaphore starts with no permits, so every /block request waits until the test releases
     * one.
     */
    private final Semaphore blocked = new Semaphore(0);
    private HttpServer server;
    private Activity activity;
    private AuthWebView web;

    @Before
    public void setUp() throws Exception {
        // The key and redirect URI given here are the values the login page URL must carry.
        SdkHolder.init(new AppInfo(RuntimeEnvironment.getApplication(), "key-1", REDIRECT, "basic", true, "pg", "pgs"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        web = new AuthWebView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(web);
        // Port 0 asks the system for a free port, which url() reads back; a backlog of 0 uses the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets parked /block handlers hold their threads while other requests are
        // still answered.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            arrivals.add(path);
            // This keeps the handler thread here until a permit is released, so the client's
            // request stays in flight.
            if (path.equals("/block")) blocked.acquireUninterruptibly();
            // String.valueOf turns a missing Cookie header into the text null instead of failing.
            String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] body = ("path=" + path + " query=" + exchange.getRequestURI().getQuery() + " cookie=" + cookie)
                    .getBytes(StandardCharsets.UTF_8);
            // The length passed must equal the body's byte count, because a positive length sends
            // a fixed Content-Length.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Releasing 100 permits, more than any test parks, ensures no pool thread is left waiting
        // on /block.
        blocked.release(100);
        server.stop(0);
    }

    /**
     * Builds a URL on the port the server was given. After the server is stopped, the same text
     * points at a port with no listener.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static JsPromptResult prompt(List<JsResult> done) {
        // Finishing the result adds it to the given list, which only collects these results.
        return new JsPromptResult(done::add);
    }

    @Test
    public void loginPageUrlCarriesTheAppsQuery() throws Exception {
        // state-9 must appear as the state parameter. The load is recorded asynchronously, so the
        // test waits for the shadow to see it.
        web.loadLoginPage("state-9");
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("client_id=key-1"));
        assertTrue(loaded.contains("state=state-9"));
        // The redirect URI is percent-encoded as a query value, with : and / escaped.
        assertTrue(loaded.contains("redirect_uri=http%3A%2F%2F127.0.0.1%2Fcallback"));
        assertTrue(loaded.contains("eh1_us1=1"));
        assertTrue(loaded.contains("response_type=code"));
        assertTrue(web.getSettings().getUserAgentString().contains("_Android_1.0_"));
    }

    @Test
    public void promptCommandsAreAnsweredByTheirHandlers() {
        // The chrome client is taken from the shadow and fed JSON prompt messages directly,
        // without any page script.
        ChromeClient chrome = (ChromeClient) shadowOf(web).getWebChromeClient();
        List<JsResult> done = new ArrayList<>();
        JsPromptResult known = prompt(done);
        // Asking whether finish is supported confirms the result with the text 1. An unknown
        // action name is cancelled, and the finish action itself ends the activity.
        chrome.onJsPrompt(web, REDIRECT,
                "{\"action\":{\"name\":\"sapi_action_check_method_support\",\"params\":[\"finish\"]}}", "", known);
        assertTrue(known.getResult());
        assertEquals("1", known.getStringResult());

        JsPromptResult unknown = prompt(done);
        chrome.onJsPrompt(web, REDIRECT, "{\"action\":{\"name\":\"no_such_action\"}}", "", unknown);
        assertFalse(unknown.getResult());

        chrome.onJsPrompt(web, REDIRECT, "{\"action\":{\"name\":\"finish\"}}", "", prompt(done));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsTheOfflineStateAndRetryReloads() throws Exception {
        // A plain view serves as the offline overlay so the test can read its visibility.
        View offline = new View(activity);
        web.setOverlayView(offline);
        web.loadUrl("http://127.0.0.1/login");
        TestSupport.waitUntil(() -> "http://127.0.0.1/login".equals(shadowOf(web).getLastLoadedUrl()));
        PageClient pages = (PageClient) shadowOf(web).getWebViewClient();
        // The error is reported for a main-frame GET of the page that was just loaded.
        WebResourceRequest main = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1/login"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        pages.onReceivedError(web, main, new WebResourceError() {
            // The error is a host lookup failure with the description offline.
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "offline"; }
        });
        TestSupport.waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        // the offline state holds the page still, and back with no history is told once
        web.scrollTo(0, 300);
        assertEquals(0, web.getScrollY());
        List<String> backs = new ArrayList<>();
        web.setBackListener(() -> backs.add("back"));
        web.goBackOrClose();
        TestSupport.waitUntil(() -> true);
        assertEquals(List.of("back"), backs);

        // A javascript URL is loaded first so that the last loaded URL changes. The later wait can
        // then pass only after retryLoad has loaded the login page again.
        web.loadUrl("javascript:void(0)");
        TestSupport.waitUntil(() -> "javascript:void(0)".equals(shadowOf(web).getLastLoadedUrl()));
        // progressChecker is set directly to the URL to reload. retryLoad must load it again and
        // make the overlay invisible.
        web.progressChecker.setUrl("http://127.0.0.1/login");
        web.retryLoad();
        TestSupport.waitUntil(() -> "http://127.0.0.1/login".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.INVISIBLE, offline.getVisibility());
    }

    @Test
    public void stalledLoadIsRetried() throws Exception {
        web.loadUrl("http://127.0.0.1/slow");
        // Once the load is recorded, onPageStarted is called directly, so /slow counts as started
        // and never finishes.
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        ((PageClient) shadowOf(web).getWebViewClient()).onPageStarted(web, "http://127.0.0.1/slow", null);
        // Replacing the last loaded URL with a javascript one means the final wait passes only
        // when /slow is loaded again.
        web.loadUrl("javascript:void(0)");
        TestSupport.waitUntil(() -> "javascript:void(0)".equals(shadowOf(web).getLastLoadedUrl()));
        // Moving the main looper 91 seconds ahead fires any pending timeout within that span,
        // after which the stalled page must be reloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        TestSupport.waitUntil(() -> "http://127.0.0.1/slow".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void redirectToTheRedirectUriReachesTheListeners() {
        List<String> heard = new ArrayList<>();
        web.setUrlListener(heard::add);
        web.setResultListener(heard::add);
        PageClient pages = (PageClient) shadowOf(web).getWebViewClient();
        // A redirect-URI URL carrying a code is intercepted and returns true. The URL listener
        // hears the full URL, and the result listener hears the query as JSON, {"code":"abc"}. Any
        // other URL returns false and reaches neither listener.
        assertTrue(pages.shouldOverrideUrlLoading(web, request(REDIRECT + "?code=abc")));
        assertFalse(pages.shouldOverrideUrlLoading(web, request("http://127.0.0.1/other")));
        assertEquals(List.of(REDIRECT + "?code=abc", "{\"code\":\"abc\"}"), heard);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** Records what HttpClient tells its callback. */
    private static final class Recorder extends RequestCallback {
        /**
         * Events are added by the client's callbacks while the test thread polls the list, which
         * is why it is synchronized.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        Recorder() {
            super(false);
        }

        @Override protected void onStart() { events.add("start"); }
        @Override protected void onResponse(int status, String content, HashMap<String, String> headers) {
            events.add("response " + status + " " + content);
        }
        @Override protected void onException(Throwable e, int errorNo, String errorMsg) { events.add("error " + errorNo); }
        @Override protected void onFinish() { events.add("finish"); }
    }

    @Test
    public void httpClientGetsTheBodyWithHeadersParamsAndCookies() throws Exception {
        Recorder callback = new Recorder();
        HashMap<String, String> params = new HashMap<>();
        params.put("q", "gold");
        // The params go out as the query string and the cookies as the Cookie header, both of
        // which the server echoes back: q=gold and sid=42.
        new HttpClient().request(url("/ok"), new DefaultHeaders(), params,
                List.of(new HttpCookie("sid", "42")), null, 0, callback);
        TestSupport.waitUntil(() -> callback.events.contains("finish"));
        // The expected list fixes the exact order start, response, finish, with no other events.
        assertEquals(List.of("start", "response 200 path=/ok query=q=gold cookie=sid=42", "finish"), callback.events);
    }

    @Test
    public void httpClientReportsAnErrorStatusAndADeadPortAfterOneRetry() throws Exception {
        Recorder failing = new Recorder();
        // /fail answers 500. The server sees two arrivals and the callback gets two starts and two
        // finishes, so the request is tried once more, and -201 is reported as the error number.
        new HttpClient().get(url("/fail"), new DefaultHeaders(), failing);
        TestSupport.waitUntil(() -> failing.events.contains("error -201") && failing.events.stream().filter("finish"::equals).count() == 2);
        assertEquals(2, arrivals.size());
        assertEquals(2, failing.events.stream().filter("start"::equals).count());

        Recorder dead = new Recorder();
        String deadUrl = url("/ok");
        // The server is stopped before the request, so nothing listens on the port. The client
        // still tries twice, giving two finishes and the same -201.
        server.stop(0);
        new HttpClient().get(deadUrl, new DefaultHeaders(), dead);
        TestSupport.waitUntil(() -> dead.events.stream().filter("finish"::equals).count() == 2);
        assertTrue(dead.events.contains("error -201"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    @Test
    public void executorRunsAHigherPriorityFirst() throws Exception {
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        // The test waits until all eight /block requests are parked at the server before queuing
        // more, so LOW and HIGH enter the queue while those eight are in flight.
        for (int i = 0; i < 8; i++) submit("/block", Priority.NORMAL, order);
        TestSupport.waitUntil(() -> arrivals.size() == 8);
        submit("/low", Priority.LOW, order);
        submit("/high", Priority.HIGH, order);
        // Releasing one parked request lets the next queued request go ahead. HIGH must reach the
        // server before LOW even though it was submitted later.
        blocked.release(1);
        TestSupport.waitUntil(() -> arrivals.contains("/high"));
        blocked.release(7);
        TestSupport.waitUntil(() -> arrivals.contains("/low"));
        assertTrue(arrivals.toString(), arrivals.indexOf("/high") < arrivals.indexOf("/low"));
    }

    /**
     * Sends a GET through the shared HttpExecutor, with a handler built on the main looper that
     * records only successful paths.
     */
    private void submit(String path, Priority priority, List<String> order) {
        HttpRequest request = new HttpRequest();
        request.url = url(path);
        request.priority = priority;
        HttpExecutor.getInstance().get(RuntimeEnvironment.getApplication(), request,
                new ResponseHandler(Looper.getMainLooper(), true) {
                    @Override protected void onStart() { }
                    @Override protected void onSuccess(int status, String response, HashMap<String, String> headers) {
                        order.add(path);
                    }
                    @Override protected void onFailure(Throwable error, String content) { }
                    @Override protected void onFinish() { }
                });
    }

    @Test
    public void resultErrorTextsByCode() {
        // A new result with no code gives the generic other-error text, and -203 gives the network
        // error text. -206 falls back to the generic text, and a message set explicitly overrides
        // the code-based text.
        TextResult result = new TextResult();
        assertEquals("其他错误", result.getErrorMessage());
        result.setErrorCode(-203);
        assertEquals("网络异常", result.getErrorMessage());
        result.setErrorCode(-206);
        assertEquals("其他错误", result.getErrorMessage());
        result.setErrorMessage("custom");
        assertEquals("custom", result.getErrorMessage());
    }
}
