/*
 * A JsHandler, made as an inner instance of its AuthWebView, that uses the first command parameter
 * as the activity title and always answers "".
 */
package app.sdk;

import android.app.Activity;

/** Shows the page's title as the screen's title. */
class SetTitleAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    SetTitleAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        // Outside an activity, or with no parameters, nothing changes.
        if (owner.getContext() instanceof Activity && !cmd.getParams().isEmpty()) {
            ((Activity) owner.getContext()).setTitle(cmd.getParams().get(0));
        }
        return "";
    }
}
