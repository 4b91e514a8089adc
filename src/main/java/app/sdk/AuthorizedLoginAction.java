/*
 * Handles the page's authorized-login click by passing the command's first parameter to the login
 * callback's listener.
 */
package app.sdk;

import app.util.AuthLog;

class AuthorizedLoginAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    AuthorizedLoginAction(AuthWebView owner) {
        // JsHandler is an inner class of AuthWebView, so its constructor needs the enclosing
        // instance given by owner.super().
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        AuthLog.info(AuthWebView.TAG, "user has clicked Authorized login");
        // Without a LoginRequest the click is only logged; with one, the command must carry at
        // least one parameter.
        if (owner.loginCallback != null) {
            owner.loginCallback.listener.onResult(cmd.getParams().get(0));
        }
        return null;
    }
}
