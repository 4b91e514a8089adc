/*
 * Adapts a long-valued callback to an AuthResult: LongFormatter turns the value into text, which
 * goes into a TextResult with error code 0 that is passed to onSuccess.
 */
package app.sdk;

import app.auth.AuthResult;
import app.result.TextResult;

class LongCallbackAdapter implements CallbackHolder.LongCallback {
    final TaskRunner taskRunner;
    final AuthResult callback;

    LongCallbackAdapter(TaskRunner taskRunner, AuthResult callback) {
        this.taskRunner = taskRunner;
        this.callback = callback;
    }

    @Override
    public void onValue(long value) {
        TextResult result = new TextResult();
        result.text = new LongFormatter().format(value);
        result.setErrorCode(0);
        callback.onSuccess(result);
    }
}
