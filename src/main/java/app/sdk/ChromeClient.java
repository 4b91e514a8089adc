package app.sdk;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Runs the page's commands, which arrive through the JavaScript prompt, and shows load progress.
 */
final class ChromeClient extends WebChromeClient {
    private final AuthWebView owner;

    ChromeClient(AuthWebView owner) {
        this.owner = owner;
    }

    /**
     * A command is run by the handler for its action and answered with the handler's return; a
     * handler that answers later keeps the prompt. An unknown command is not answered.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        AuthWebView.JsCommand command = AuthWebView.JsCommand.parse(message);
        AuthWebView.JsHandler handler = command == null ? null : owner.jsHandlers.get(command.getActionName());
        if (handler == null) {
            result.cancel();
            return true;
        }
        owner.jsPromptResult = result;
        String answer = handler.handle(command);
        if (answer != null) {
            result.confirm(answer);
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (owner.progressBar != null) {
            owner.progressBar.setProgress(progress);
            owner.progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
