/*
 * Delivers request lifecycle events either directly on the calling thread or through an Android
 * Handler bound to the given Looper. Each send method checks callInline: when true it calls the
 * callback at once; otherwise it posts a Message. The Message's what code (0 success, 1 failure, 2
 * start, 3 finish) is mapped back to the same callback by handleMessage on the Looper's thread.
 * The base on* callbacks throw NullPointerException, so a subclass must override each one that
 * gets called.
 */
package app.http2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public class ResponseHandler extends Handler {
    protected boolean callInline;
    protected String charset;

    public ResponseHandler(final Looper looper, final boolean looperOrNull) {
        super(looper);
        callInline = looperOrNull;
        charset = "UTF-8";
    }

    void dispatchResponse(int statusCode, HashMap<String, String> headers, byte[] response) {
        if (statusCode == 200) {
            sendSuccess(statusCode, headers, response);
        } else {
            // Any status other than 200, including other 2xx codes, becomes a failure. new String
            // decodes with the platform default charset, not the charset field.
            String responseBody = response == null ? null : new String(response);
            sendFailure(new HttpException(statusCode, responseBody), responseBody);
        }
    }

    protected void onStart() {
        throw null;
    }

    protected void onSuccess(int status, String response, HashMap<String, String> headers) {
        throw null;
    }

    void sendSuccess(int statusCode, HashMap<String, String> headers, byte[] responseBody) {
        if (callInline) {
            onSuccess(statusCode, responseBody == null ? null : new String(responseBody), headers);
        } else {
            // The status is boxed and packed with the headers and body into an Object[];
            // handleMessage unpacks them by the same index order, so the two must change together.
            sendMessage(obtainMessage(0, new Object[]{Integer.valueOf(statusCode), headers, responseBody}));
        }
    }

    protected void onFailure(Throwable error, String content) {
        throw null;
    }

    void handleSuccess(int statusCode,
                       HashMap<String, String> headers, byte[] response) {
        onSuccess(statusCode, response == null ? null : new String(response), headers);
    }

    protected void onFinish() {
        throw null;
    }

    void sendFailure(Throwable error, String content) {
        if (callInline) {
            onFailure(error, content);
        } else {
            sendMessage(obtainMessage(1, new Object[]{error, content}));
        }
    }

    void sendStart() {
        if (callInline)
            onStart();
        else
            sendMessage(obtainMessage(2));
    }

    /**
     * Calls onFailure directly even when callInline is false; HttpExecutor uses this path for
     * argument and submission errors.
     */
    void handleFailure(Throwable e, String content) {
        onFailure(e, content);
    }

    void sendFinish() {
        if (callInline)
            onFinish();
        else
            sendMessage(obtainMessage(3));
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 0) {
            Object[] response;
            response = (Object[]) msg.obj;
            handleSuccess((Integer) (response[0]), (HashMap<String, String>) response[1],
                    (byte[]) response[2]);
        } else if (what == 1) {
            Object[] response;
            response = (Object[]) msg.obj;
            handleFailure((Throwable) response[0], (String) response[1]);
        } else if (what == 2) {
            onStart();
        } else if (what == 3) {
            onFinish();
        }
    }
}
