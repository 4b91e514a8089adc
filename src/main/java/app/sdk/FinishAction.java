/*
 * Finishes the hosting activity when the web view's context is one; otherwise it does nothing.
 */
package app.sdk;

import android.app.Activity;

/** Closes the screen that shows the login. */
class FinishAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    FinishAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        if (owner.getContext() instanceof Activity) {
            ((Activity) owner.getContext()).finish();
        }
        // The non-null empty answer makes the prompt be confirmed at once.
        return "";
    }
}
