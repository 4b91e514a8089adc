/*
 * Computes the SSO hash on the calling thread, then, on the view's thread, confirms the pending JS
 * prompt with it, or drops it if none remains.
 */
package app.sdk;

/** Answers the page's request for the SSO hash. */
final class SsoHashTask implements Runnable {
    private final OauthSsoHashAction action;

    SsoHashTask(OauthSsoHashAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        AuthWebView owner = action.owner;
        String hash = SsoHash.of(owner.getContext());
        owner.post(() -> {
            if (owner.jsPromptResult != null) owner.jsPromptResult.confirm(hash);
        });
    }
}
