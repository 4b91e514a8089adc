package app.sdk;

/** Answers "1" when the page's named action has a handler here, else "0". */
class CheckMethodSupportAction extends AuthWebView.JsHandler {
    final AuthWebView owner;

    CheckMethodSupportAction(AuthWebView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public String handle(AuthWebView.JsCommand cmd) {
        return !cmd.getParams().isEmpty() && owner.jsHandlers.containsKey(cmd.getParams().get(0)) ? "1" : "0";
    }
}
