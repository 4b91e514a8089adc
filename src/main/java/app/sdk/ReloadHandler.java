/*
 * Handles messages for an AuthWebView: what==1, as sent by ProgressChecker, triggers retryLoad,
 * and any other message is ignored.
 */
package app.sdk;

import android.os.Handler;
import android.os.Message;

class ReloadHandler extends Handler {
    final AuthWebView webView;

    ReloadHandler(AuthWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.webView.retryLoad();
        }
    }
}
