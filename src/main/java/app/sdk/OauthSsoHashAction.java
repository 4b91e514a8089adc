/*
 * A JS handler that starts an SsoHashTask on a new TaskRunner and returns null at once, without
 * reading the command.
 */
package app.sdk;

class OauthSsoHashAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    OauthSsoHashAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand jsCommand) {
        new TaskRunner().execute(new SsoHashTask(this));
        return null;
    }
}
