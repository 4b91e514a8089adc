package app.sdk;

/** Goes back a page, or hands the back press to the back listener on the first page. */
class BackAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    BackAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        owner.goBackOrClose();
        return "";
    }
}
