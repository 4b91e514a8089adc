/*
 * Builds a javascript: url that calls the Pass.client function named by the action, only if the
 * page defines it, and passes the parameters as one JSON string, then posts the load to the view's
 * thread.
 */
package app.sdk;

import org.json.JSONObject;

import java.util.Map;

/** Calls the page's handler for an action with its parameters, on the UI thread. */
final class JsCallTask implements Runnable {
    private final AuthWebView owner;
    private final Map<String, String> params;
    private final String action;

    JsCallTask(AuthWebView owner, Map<String, String> params, String action) {
        this.owner = owner;
        this.params = params;
        this.action = action;
    }

    @Override
    public void run() {
        // The JSON text is quoted once more, so the handler gets a string literal: {"a":"1"}
        // arrives as "{\"a\":\"1\"}", not as an object.
        String argument = JSONObject.quote(new JSONObject(params).toString());
        String call = String.format(
                "javascript:(function(){if(window.Pass&&Pass.client&&Pass.client.%s){ Pass.client.%s(%s)}}())",
                action, action, argument);
        owner.post(() -> owner.loadUrl(call));
    }
}
