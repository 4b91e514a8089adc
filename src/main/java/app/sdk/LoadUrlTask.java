package app.sdk;

import java.util.HashMap;

/** The real load of a url: through WebView's own loadUrl, not the posting override. */
final class LoadUrlTask implements Runnable {
    private final AuthWebView owner;
    private final String url;

    LoadUrlTask(AuthWebView owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        if (owner.destroyed) return;
        owner.loadUrl(url, new HashMap<>());
    }
}
