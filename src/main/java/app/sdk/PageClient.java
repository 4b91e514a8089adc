/*
 * A WebViewClient tied to one AuthWebView that shares that view's handler, progress checker and
 * timeout. Each page start re-arms the checker. A finish or a main-frame error disarms it. A
 * navigation whose url begins with the app's redirect uri is taken over and reported to the
 * listeners.
 */
package app.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Watches each load: a load that stalls past the timeout is retried, a failed one shows the offline
 * state, and the redirect to the redirect uri ends the login.
 */
final class PageClient extends WebViewClient {
    private final AuthWebView owner;

    PageClient(AuthWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.progressChecker.setUrl(url);
        // Removing the pending run first keeps at most one check scheduled, so each new start
        // restarts the timeout instead of stacking checks.
        owner.uiHandler.removeCallbacks(owner.progressChecker);
        owner.uiHandler.postDelayed(owner.progressChecker, owner.timeout);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.uiHandler.removeCallbacks(owner.progressChecker);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors from subresources such as images are ignored.
        if (request.isForMainFrame()) {
            owner.uiHandler.removeCallbacks(owner.progressChecker);
            owner.showOfflinePage();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String redirect = SdkHolder.getAppInfo().getRedirectUri();
        // With no redirect uri set, or any other url, the WebView loads it as usual.
        if (redirect == null || !url.startsWith(redirect)) {
            return false;
        }
        if (owner.urlListener != null) {
            owner.urlListener.onUrl(url);
        }
        if (owner.resultListener != null) {
            JSONObject result = new JSONObject();
            Uri uri = Uri.parse(url);
            try {
                // Each query parameter becomes a decoded string field; for a repeated name
                // getQueryParameter gives the first value, so ?code=1&code=2 yields {"code":"1"}.
                for (String name : uri.getQueryParameterNames()) {
                    result.put(name, uri.getQueryParameter(name));
                }
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            owner.resultListener.onResult(result.toString());
        }
        // Returning true stops the WebView from loading the redirect url itself.
        return true;
    }
}
