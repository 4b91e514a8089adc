/*
 * Makes the overlay view visible unless the owner is destroyed; with no overlay set, nothing
 * happens.
 */
package app.sdk;

import android.view.View;

/** Shows the offline state over the page. */
final class OfflineTask implements Runnable {
    private final AuthWebView owner;

    OfflineTask(AuthWebView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.destroyed) return;
        if (owner.overlayView != null) owner.overlayView.setVisibility(View.VISIBLE);
    }
}
