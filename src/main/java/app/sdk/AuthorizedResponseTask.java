/*
 * Looks up the device's account, builds a JSON answer and posts it to the web view's thread, where
 * it confirms the pending prompt.
 */
package app.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers the page's authorized response with the device's account, if it has one. */
final class AuthorizedResponseTask implements Runnable {
    private final AuthorizedResponseAction action;

    AuthorizedResponseTask(AuthorizedResponseAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        AuthWebView owner = action.owner;
        String account = new SsoAccountChecker().getAccountName(owner.getContext());
        String answer;
        try {
            // errno is -201 with no account and 0 with one; a null account leaves the account key
            // out.
            answer = new JSONObject().put("errno", account == null ? -201 : 0).put("account", account).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The prompt is read when the posted block runs, and nothing is confirmed if it is null by
        // then.
        owner.post(() -> {
            if (owner.jsPromptResult != null) owner.jsPromptResult.confirm(answer);
        });
    }
}
