package app.sdk;

/** Hands a back press to the back listener. */
final class BackTask implements Runnable {
    private final AuthWebView owner;

    BackTask(AuthWebView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.backListener != null) owner.backListener.onBack();
    }
}
