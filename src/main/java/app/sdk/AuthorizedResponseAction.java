/*
 * A JS handler that starts an AuthorizedResponseTask on a new TaskRunner and returns null at once,
 * without reading the command.
 */
package app.sdk;

class AuthorizedResponseAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    AuthorizedResponseAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand jsCommand) {
        new TaskRunner().execute(new AuthorizedResponseTask(this));
        return null;
    }
}
