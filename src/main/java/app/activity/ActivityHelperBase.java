/*
 * Abstract base that binds one fixed Activity and keeps protected status fields for subclasses;
 * the constructor sets each field to an empty or zero starting value and next to null.
 */
package app.activity;

import android.app.Activity;

public abstract class ActivityHelperBase {

    public final Activity activity;
    protected ActivityHelperBase next;
    protected boolean started;
    protected int state;
    protected boolean cancelled;
    protected String title;
    protected String message;
    protected int progress;
    protected long startTime;

    protected ActivityHelperBase(Activity activity) {
        this.activity = activity;

        next = null;

        started = false;
        state = 0;
        cancelled = false;
        title = "";
        message = "";

        progress = 0;
        startTime = 0L;
    }
}
