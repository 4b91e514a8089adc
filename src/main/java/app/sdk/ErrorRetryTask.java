package app.sdk;

import android.view.View;

/** Loads the stalled or failed page again, hiding the offline state. */
final class ErrorRetryTask implements Runnable {
    private final AuthWebView owner;

    ErrorRetryTask(AuthWebView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.destroyed) return;
        if (owner.overlayView != null) owner.overlayView.setVisibility(View.INVISIBLE);
        owner.pendingUrl.url = owner.progressChecker.message;
        owner.reload();
    }
}
