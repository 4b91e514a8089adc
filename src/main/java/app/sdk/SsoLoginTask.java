package app.sdk;

/** Works out the SSO hash off the UI thread, then loads the SSO authorize page. */
final class SsoLoginTask implements Runnable {
    private final AuthWebView owner;

    SsoLoginTask(AuthWebView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String url = owner.buildSsoAuthUrl(SsoHash.of(owner.getContext()));
        owner.post(() -> owner.loadUrl(url));
    }
}
