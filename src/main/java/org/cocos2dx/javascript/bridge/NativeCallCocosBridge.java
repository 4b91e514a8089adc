/*
 * Sends messages from native code to Cocos JavaScript. A message is a JSON string, usually a
 * serialized CallbackFunction. callCocos posts it to the Cocos activity's GL thread. There it is
 * escaped and passed to the global JS function as a single-quoted string argument. If no Cocos
 * activity is registered in AppActivityObserver, the message is silently dropped.
 */
package org.cocos2dx.javascript.bridge;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import com.calrenor.helper.GsonHelper;

import org.cocos2dx.javascript.AppActivityObserver;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeCallCocosBridge {
    private static final Object locker = new Object();
    private static final String TAG = "[NativeCallCocosBridge]";
    private static final String COCOS_CALLBACK_FUNCTION = "cc.NativeUtils.nativeCallbackJs";

    //cocos调用Native方法时，使用SUCCESS和FAIL作为CallbackFunction的params
    public final static String SUCCESS = "success";
    public static final String FAIL = "fail";

    /**
     * Serialized by Gson as {"func": function, "params": params}. For example, new
     * CallbackFunction("onPay").callSuccess() sends {"func":"onPay","params":"success"}.
     */
    public static class CallbackFunction {

        @SerializedName("func")
        String function;

        Object params;

        public CallbackFunction() {
        }

        public CallbackFunction(String function) {
            this.function = function;
        }

        public void callSuccess() {
            params = SUCCESS;
            callCocos(GsonHelper.INSTANCE.toJson(this));
        }

        public void callFail() {
            params = FAIL;
            callCocos(GsonHelper.INSTANCE.toJson(this));
        }

        public void callback(Object params) {
            this.params = params;
            callCocos(GsonHelper.INSTANCE.toJson(this));
        }

        public void callback(String params) {
            this.params = params;
            callCocos(GsonHelper.INSTANCE.toJson(this));
        }
    }

    /**
     * The activity is checked outside the lock to skip locking in the common empty case. It is
     * checked again inside the lock before posting. Only the posting happens under the lock; the
     * JS call itself runs later on the GL thread.
     */
    public static void callCocos(String data) {
        if (AppActivityObserver.INSTANCE.getCocosActivity() != null) {
            synchronized (locker) {
                if (AppActivityObserver.INSTANCE.getCocosActivity() != null) {
                    try {
                        AppActivityObserver.INSTANCE.getCocosActivity().runOnGLThread(() -> {
                            Log.d(TAG, String.format("Native调用Cocos==>%s", data));
                            // Escape the payload so it fits into a single-quoted JS string literal
                            String escaped = data.replace("\\", "\\\\")
                                    .replace("'", "\\'")
                                    .replace("\n", "\\n")
                                    .replace("\r", "\\r");
                            Cocos2dxJavascriptJavaBridge.evalString(COCOS_CALLBACK_FUNCTION + "('" + escaped + "')");
                        });
                    } catch (Exception e) {
                        // Only failures while posting the task are caught here; exceptions thrown
                        // inside the task on the GL thread are not.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
