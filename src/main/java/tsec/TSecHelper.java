package tsec;

import android.os.Handler;
import android.os.Looper;

import com.tencent.turingfd.sdk.tianyu.TokenService;

public final class TSecHelper {

    public interface TokenListener {
        void onSuccess(String token);

        void onError(String error);
    }

    /**
     * Asks the security service for a token off the UI thread, and answers the listener on the main
     * thread.
     */
    public static void requestTSecToken(TokenListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String token = TokenService.issueToken();
                main.post(() -> listener.onSuccess(token));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }, "tsec-token").start();
    }
}
