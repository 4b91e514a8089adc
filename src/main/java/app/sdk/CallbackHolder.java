/*
 * Groups a callback interface that receives a single long value.
 */
package app.sdk;

final class CallbackHolder {

    interface LongCallback {
        void onValue(long value);
    }
}
