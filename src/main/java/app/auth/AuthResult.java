/*
 * A callback whose one method receives a TextResult on success.
 */
package app.auth;

import app.result.TextResult;

public interface AuthResult {
    void onSuccess(TextResult result);
}
