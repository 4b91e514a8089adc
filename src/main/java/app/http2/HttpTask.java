/*
 * The unit of work queued by HttpExecutor. The priority-then-sequence ordering decides which
 * waiting task runs next. run drives the handler through start, the request itself and finish.
 */
package app.http2;

import android.content.Context;

import app.util.Logger;

public class HttpTask implements Comparable, Runnable {
    public Context context;
    public HttpRequest request;
    public ResponseHandler handler;
    public HttpMethod method;
    public volatile boolean cancelled = false;

    private int sequence;

    HttpTask(HttpMethod method, Context context, HttpRequest request, int sequence, ResponseHandler responseHandler) {
        this.sequence = sequence;
        this.method = method;
        this.context = context;
        this.request = request;
        this.handler = responseHandler;
    }

    public int comparePriority(HttpTask another) {
        Priority thisPriority = request.priority;
        Priority anotherPriority = another.request.priority;

        // A higher Priority ordinal sorts first: this HIGH (2) against NORMAL (1) gives 1-2 = -1,
        // so this task runs earlier. Equal priorities compare by sequence, so the older task, with
        // the smaller number, runs first.
        return thisPriority == anotherPriority ? sequence - another.sequence : anotherPriority.ordinal() - thisPriority.ordinal();
    }

    @Override
    public int compareTo(Object another) {
        // The cast expects every queued element to be an HttpTask; any other object throws
        // ClassCastException.
        return comparePriority((HttpTask) another);
    }

    @Override
    public void run() {
        ResponseHandler responseHandler = handler;
        if (responseHandler != null) {
            responseHandler.sendStart();
        }

        Logger.error("PassHttpClientRequest", "network request already run");

        // Any exception from executing the request is reported to the handler as a failure.
        // Control then continues, so finish is sent after either outcome.
        try {
            new PassHttpClientRequest().execute(this);
        } catch (Exception ex) {
            Logger.error("PassHttpClientRequest", "PassHttpClientRequestrun " + ex.getMessage());
            ResponseHandler failureHandler = handler;
            if (failureHandler != null) {
                failureHandler.sendFailure(ex, ex.getMessage());
            }
        }

        ResponseHandler finishHandler = handler;
        if (finishHandler != null) {
            finishHandler.sendFinish();
        }
    }
}
