package app.sdk;

/** Goes back a page in the web view's history. */
class GoBackAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    GoBackAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        if (owner.canGoBack()) {
            owner.goBack();
        }
        return "";
    }
}
