/*
 * Callbacks for an upload's success, failure or error, each marked to run on a worker thread.
 */
package app.upload;

import androidx.annotation.WorkerThread;

import java.util.Map;

public interface UploadCallback {
    @WorkerThread
    void onSuccess(Map<String, String> params, Exception ex);

    @WorkerThread
    void onFailure(Map<String, String> params, Exception ex);

    @WorkerThread
    void onError(Exception ex);
}
