/*
 * Hosts a login page inside a WebView and bridges it to native code. Construction applies settings
 * (JavaScript and DOM storage on; file and content access off), adds a user-agent token with app
 * and device details, attaches page and chrome clients, and fills a table that maps JS action
 * names to JsHandler objects. Every loadUrl goes through loadUrlOnUi. That method posts a
 * LoadUrlTask, and when the network is down it also posts the offline page for any URL that is not
 * a javascript: URL. The state string set by loadLoginPage or loginWithSso is read by both
 * authorize-URL builders, so it must be set before they run.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.UrlListener;
import app.util.AppUtils;
import app.util.AuthLog;
import app.util.StringDecoder;

public final class AuthWebView extends WebView {

    /* ---------- static inner types ---------- */
    public interface BackListener      { void onBack(); }
    public interface ResultListener    { void onResult(String json); }

    /**
     * Each constant holds the name of a Pass.client page function that dispatchLifecycleEvent
     * invokes.
     */
    public enum LifecycleEvent {
        ON_RESUME ("webViewWillAppear"),
        ON_PAUSE  ("webViewWillDisappear");

        String text;
        LifecycleEvent(String t) { text = t; }
    }

    public interface StringListener { void onResult(String result); }

    /**
     * The listener is what AuthorizedLoginAction calls with the first parameter of its JS command.
     */
    public static class LoginRequest {
        public StringListener listener;
        public String data;
    }

    /* ---------- JS ↔ native handler scaffolding ---------- */

    /** A parsed JS command sent from the page. */
    static class JsCommand {
        private String actionName;
        private String callbackName;
        private List<String> params = new ArrayList<>();

        /**
         * Parses JSON shaped like
         * {"action":{"name":"finish","params":["a"]},"callback":{"name":"cb"}}. If the action or
         * callback object is missing, its name stays null and params stays empty. Empty input
         * gives null, and invalid JSON is logged and also gives null.
         */
        public static JsCommand parse(String raw) {
            if (TextUtils.isEmpty(raw)) return null;
            try {
                JSONObject obj = new JSONObject(raw);
                JsCommand cmd = new JsCommand();

                JSONObject action = obj.optJSONObject("action");
                if (action != null) {
                    cmd.actionName = action.optString("name");
                    JSONArray paramArray = action.optJSONArray("params");
                    if (paramArray != null) {
                        for (int i = 0; i < paramArray.length(); i++) {
                            // optString stores each element as text, so a number 5 in the array
                            // becomes "5".
                            cmd.params.add(paramArray.optString(i));
                        }
                    }
                }

                JSONObject callback = obj.optJSONObject("callback");
                if (callback != null) {
                    cmd.callbackName = callback.optString("name");
                }
                return cmd;
            } catch (JSONException e) {
                AuthLog.logException(e);
                return null;
            }
        }

        public String getActionName() { return actionName; }
        public List<String> getParams() { return params; }
    }

    /** Handlers of JS commands derive from this. */
    abstract class JsHandler {
        /**
         * Returns a string result, or null when the handler has nothing to return.
         */
        public abstract String handle(JsCommand cmd);
    }

    /* ---------- member fields ---------- */
    static final String TAG = "AuthWebView";

    View  overlayView;
    View  bottomOverlay;
    /**
     * Set by destroy and not cleared anywhere here.
     */
    boolean destroyed;
    /**
     * Records only whether SsoAccountChecker found an account name at construction; it is not
     * refreshed later.
     */
    boolean accountEmpty;
    long timeout;
    ProgressBar progressBar;

    JsPromptResult jsPromptResult;
    ResultListener resultListener;
    BackListener   backListener;

    /**
     * Sent as the state parameter of both authorize URLs; it is null until loadLoginPage or
     * loginWithSso sets it.
     */
    private String state;
    LoginRequest loginCallback;
    UrlListener urlListener;

    /**
     * Keys are the action names the page sends; registerJsHandlers fills it once.
     */
    Map<String, JsHandler> jsHandlers = new HashMap<>();
    /**
     * When its url is set, reload loads that URL instead of refreshing the current page.
     */
    PendingUrl pendingUrl = new PendingUrl();
    /**
     * Turns a what==1 message from ProgressChecker into retryLoad.
     */
    Handler uiHandler = new ReloadHandler(this);
    ProgressChecker progressChecker = new ProgressChecker();

    /* ---------- construction ---------- */
    public AuthWebView(Context ctx) {
        super(ctx);
        initWebView();
    }

    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebView() {
        timeout = 90_000;
        configureSettings();

        // The account lookup runs on the constructing thread, and only the presence of a name is
        // kept.
        String acct = new SsoAccountChecker().getAccountName(getContext());
        accountEmpty = TextUtils.isEmpty(acct);

        setWebViewClient(new PageClient(this));
        setWebChromeClient(new ChromeClient(this));

        registerJsHandlers();
    }

    private void registerJsHandlers() {
        // Each key must match the action name the page sends; putting the same key again would
        // replace the earlier handler.
        jsHandlers.put("sapi_action_check_method_support",  new CheckMethodSupportAction(this));
        jsHandlers.put("finish",                            new FinishAction(this));
        jsHandlers.put("back",                              new BackAction(this));
        jsHandlers.put("action_set_title",                  new SetTitleAction(this));
        jsHandlers.put("sapi_goBack",                       new GoBackAction(this));
        jsHandlers.put("oauth_sso_hash",                    new OauthSsoHashAction(this));
        jsHandlers.put("authorized_response",               new AuthorizedResponseAction(this));
        jsHandlers.put("oauth_call_baidu",                  new AuthorizedLoginAction(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    private void configureSettings() {
        // Only the JavaScript switch is guarded; a NullPointerException there is logged and the
        // remaining settings are still applied.
        try {
            getSettings().setJavaScriptEnabled(true);
        } catch (NullPointerException e) {
            AuthLog.logException(e);
        }

        getSettings().setUserAgentString(buildUserAgent());
        getSettings().setDomStorageEnabled(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setSaveFormData(false);
        getSettings().setSavePassword(false);
        // File and content URLs are disabled, so pages cannot read local files or content
        // providers.
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setSavePassword(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Appends one URL-encoded token to the default user agent: a fixed prefix, app version, device
     * id, model and OS release, joined by '_'. With model "Pixel 7" and release "14", the token
     * ends "_Pixel+7_14", because URLEncoder turns spaces into '+'. Empty or null model and
     * release become "", so the text "null" never appears.
     */
    private String buildUserAgent() {
        String ua   = getSettings().getUserAgentString();
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) model = "";
        String osVer = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(osVer)) osVer = "";

        String info = "bdoa_2.0.6.9_Android_"
                    + AppUtils.getAppVersion(getContext()) + "_"
                    + AppUtils.getDeviceId(getContext())   + "_"
                    + model + "_" + osVer;
        return ua + " " + URLEncoder.encode(info);
    }

    /* ---------- URL helpers ---------- */
    public static String buildQuery(Map<String, String> params, boolean skipQuestionMark) {
        // A null map yields an empty string.
        if (params == null) return "";

        StringBuilder qs = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String key   = e.getKey();
            Object value = e.getValue();

            // The first pair gets '?' unless skipQuestionMark is set, and every later pair gets
            // '&'. For {a=1, b=x y} with false the result is "?a=1&b=x+y", with pairs in the map's
            // iteration order.
            char sep = (qs.length() > 0 || skipQuestionMark) ? '&' : '?';
            qs.append(sep);

            try {
                // A null value is written as "key=" with nothing after the '='.
                if (value == null) {
                    qs.append(key).append("=");
                } else {
                    qs.append(key).append("=")
                      .append(URLEncoder.encode(value.toString(), "UTF-8"));
                }
            } catch (Exception exception) {
                // If encoding throws, the raw value is appended unencoded and the trace is
                // printed.
                qs.append(key).append("=").append(value);
                exception.printStackTrace();
            }
        }
        return qs.toString();
    }

    /**
     * Builds a self-invoking javascript: URL that calls Pass.client.<method>() only when
     * window.Pass, Pass.client and that method all exist, so a page without the bridge raises no
     * error.
     */
    private String buildJsCall(String method) {
        return String.format(
                "javascript:(function(){if(window.Pass&&Pass.client&&Pass.client.%s){ Pass.client.%s()}}())",
                method, method);
    }

    /**
     * Builds the SMS-login authorize URL from a path string decoded by StringDecoder plus a query
     * from AppUtils.toQueryString. App fields are added only when SdkHolder returns an AppInfo;
     * response_type, display, login_type and state are always present.
     */
    private String buildLoginUrl() {
        Map<String, String> q = new HashMap<>();
        q.put("response_type", "code");
        q.put("display",       "mobile");

        AppInfo info = SdkHolder.getAppInfo();
        if (info != null) {
            try {
                q.put("redirect_uri", URLEncoder.encode(info.getRedirectUri(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                AuthLog.warn(TAG, "Failed to encode redirect_uri", e);
                q.put("redirect_uri", info.getRedirectUri());
            }
            q.put("scope",    info.getScope());
            q.put("eh2_pg",   info.getEh2Pg());
            q.put("eh3_pgs",  info.getEh3Pgs());
            // The boolean is sent as "1" or "0".
            q.put("eh1_us1",  info.isEh1Us1() ? "1" : "0");
            q.put("client_id", info.getClientId());
        }

        q.put("login_type", "sms");
        q.put("state",      state);

        return StringDecoder.decode("L29hdXRoLzIuMC9hdXRob3JpemU=")
                + "?" + AppUtils.toQueryString(q);
    }

    /**
     * Uses the same path as buildLoginUrl, but asks for an sso_auth_code response. It carries the
     * URL-encoded ssoHash and fixed client, clientfrom and suppcheck values instead of login_type.
     */
    final String buildSsoAuthUrl(String ssoHash) {
        Map<String, String> q = new HashMap<>();
        q.put("response_type", "sso_auth_code");
        q.put("display",       "mobile");

        try {
            // If UTF-8 encoding is reported unsupported, a warning is logged and the raw hash is
            // used.
            q.put("sso_hash", URLEncoder.encode(ssoHash, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            AuthLog.warn(TAG, "Failed to encode sso_hash", e);
            q.put("sso_hash", ssoHash);
        }

        AppInfo info = SdkHolder.getAppInfo();
        if (info != null) {
            try {
                q.put("redirect_uri", URLEncoder.encode(info.getRedirectUri(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                AuthLog.warn(TAG, "Failed to encode redirect_uri", e);
                q.put("redirect_uri", info.getRedirectUri());
            }
            q.put("scope",     info.getScope());
            q.put("client_id", info.getClientId());
            q.put("eh1_us1",   info.isEh1Us1() ? "1" : "0");
            q.put("eh2_pg",    info.getEh2Pg());
            q.put("eh3_pgs",   info.getEh3Pgs());
        }

        q.put("client",       "android");
        q.put("clientfrom",   "native");
        q.put("suppcheck",    "1");
        q.put("state",        state);

        return StringDecoder.decode("L29hdXRoLzIuMC9hdXRob3JpemU=")
                + "?" + AppUtils.toQueryString(q);
    }

    /* ---------- progress / load logic ---------- */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public void dispatchLifecycleEvent(LifecycleEvent ev) {
        // The page call goes through loadUrl and is skipped while network loads are blocked in the
        // settings.
        if (!getSettings().getBlockNetworkLoads()) {
            loadUrl(buildJsCall(ev.text));
        }
    }

    final void retryLoad() {
        // Stops the current load so the posted ErrorRetryTask starts from an idle view.
        stopLoading();
        post(new ErrorRetryTask(this));
    }

    final void showOfflinePage() {
        post(new OfflineTask(this));
    }

    /** Asks the handler to retry when the page has not finished loading. */
    class ProgressChecker implements Runnable {
        /**
         * The URL carried by the retry message; it is set through setUrl.
         */
        String message;

        private ProgressChecker() {}

        public void setUrl(String url) {
            message = url;
        }

        @Override
        public void run() {
            // At progress 100 nothing happens. Below 100, a what=1 message carrying the URL goes
            // to uiHandler, which ReloadHandler maps to retryLoad, and any queued copy of this
            // checker is removed.
            if (getProgress() < 100) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj  = message;
                uiHandler.sendMessage(msg);
                uiHandler.removeCallbacks(this);
            }
        }
    }

    /**
     * Holds one URL for reload to use instead of refreshing; reload clears it after each call.
     */
    class PendingUrl {
        String url = null;

        private PendingUrl() {}

        void clear() { url = null; }
    }

    /* ---------- public API ---------- */
    public void setUrlListener(UrlListener l)   { urlListener   = l; }
    public void setLoginCallback(LoginRequest r){ loginCallback = r; }
    public void setBackListener(BackListener l) { backListener  = l; }
    public void setResultListener(ResultListener l){ resultListener = l; }

    public final void setOverlayView(View v) {
        // Only the first call takes effect. The view starts INVISIBLE and fills the WebView; while
        // it is VISIBLE, scrolling and over-scroll are locked.
        if (overlayView != null) return;
        overlayView = v;
        v.setVisibility(View.INVISIBLE);
        addView(overlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void setBottomOverlay(View v) {
        // Follows the same one-time rule as setOverlayView, for a second overlay.
        if (bottomOverlay != null) return;
        bottomOverlay = v;
        v.setVisibility(View.INVISIBLE);
        addView(bottomOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setProgressBar(ProgressBar pb) {
        // Only the first non-null bar is kept. addView without params gives the bar the WebView's
        // AbsoluteLayout.LayoutParams, which onScrollChanged casts to.
        if (progressBar != null) return;
        progressBar = pb;
        if (pb != null) addView(pb);
    }

    public void loadLoginPage(String state) {
        // The state must be stored before buildLoginUrl, which reads it.
        this.state = state;
        loadUrl(buildLoginUrl());
    }

    public void loginWithSso(String state) {
        // The state is stored before the asynchronous task starts, so any authorize URL built
        // afterwards carries it.
        this.state = state;
        new TaskRunner().execute(new SsoLoginTask(this));
    }

    /* ---------- JS bridge helpers ---------- */
    public void callJsHandler(String action, Map<String, String> params) {
        // Returns at once; the action and params are handled by a JsCallTask on a new TaskRunner.
        new TaskRunner().execute(new JsCallTask(this, params, action));
    }

    public void loadUrlInternal(String url, HashMap<String,String> params) {
        loadUrlOnUi(url);
    }

    /* ---------- WebView overrides ---------- */
    @Override
    public void loadUrl(String url) {
        // Every plain load, including the javascript: calls from dispatchLifecycleEvent, is posted
        // to the UI queue rather than run during this call.
        loadUrlInternal(url, new HashMap<>(0));
    }

    @Override
    protected boolean overScrollBy(int x, int y,
                                   int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY,
                                   int maxOverX, int maxOverY,
                                   boolean isTouchEvent) {

        boolean overlayBlocking =
                (overlayView  != null && overlayView.getVisibility()  == VISIBLE) ||
                (bottomOverlay!= null && bottomOverlay.getVisibility() == VISIBLE);

        // While either overlay is visible, returns false without calling super, so no over-scroll
        // occurs.
        return overlayBlocking
                ? false
                : super.overScrollBy(x, y, scrollX, scrollY,
                                     scrollRangeX, scrollRangeY,
                                     maxOverX, maxOverY, isTouchEvent);
    }

    @Override
    public void reload() {
        // Loads a pending URL instead of refreshing, then clears the slot either way, so the next
        // reload refreshes normally.
        if (pendingUrl.url != null) loadUrl(pendingUrl.url);
        else                        super.reload();
        pendingUrl.clear();
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean overlayBlocking =
                (overlayView  != null && overlayView.getVisibility()  == VISIBLE) ||
                (bottomOverlay!= null && bottomOverlay.getVisibility() == VISIBLE);
        // While an overlay is visible, every scroll request is pinned to the origin so the overlay
        // stays over the top of the page.
        if (overlayBlocking) super.scrollTo(0, 0);
        else                 super.scrollTo(x, y);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        // Moves the progress bar to the new scroll offset so it stays at the visible top-left
        // instead of scrolling away with the content.
        if (progressBar != null) {
            AbsoluteLayout.LayoutParams lp =
                    (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
            lp.x = l;
            lp.y = t;
            progressBar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldL, oldT);
    }

    public void goBackOrClose() {
        boolean wentBack = canGoBack();
        if (wentBack) {
            // On this branch the context is cast to Activity, so it must be one.
            AppUtils.hideSoftInput((Activity) getContext());
            goBack();
        } else {
            notifyBack();
        }

        // If it went back while an overlay is visible, also notify the back listener.
        if (wentBack && (overlayView != null && overlayView.getVisibility() == VISIBLE ||
            bottomOverlay != null && bottomOverlay.getVisibility() == VISIBLE)) {
            notifyBack();
        }
    }

    @Override
    public void stopLoading() {
        // A NullPointerException from the platform stopLoading is swallowed; retryLoad calls this
        // before posting its retry.
        try { super.stopLoading(); }
        catch (NullPointerException ignore) {}
    }

    public void notifyBack() {
        // Without a listener nothing happens; otherwise onBack runs later on the UI thread through
        // the posted BackTask, not inside this call.
        if (backListener != null) post(new BackTask(this));
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyed = true;
        // Drops any queued ProgressChecker so no retry message is sent after destruction.
        uiHandler.removeCallbacks(progressChecker);
    }

    /* ---------- internal helpers ---------- */

    private void loadUrlOnUi(String url) {
        // The load is always posted first. When the network is down and the URL is not
        // javascript:, the offline task is queued right behind it; page-script calls skip the
        // check because they touch only the current page.
        post(new LoadUrlTask(this, url));
        if (!AppUtils.isNetworkAvailable(getContext()) &&
            !url.startsWith("javascript:")) {
            showOfflinePage();
        }
    }

}
