/*
 * Turns reward-video ad callbacks into SparseArray messages and hands each one to a single handler
 * function supplied at construction. Every method builds a new array with the event code under
 * -99999987, Void.class under -99999985, and any callback arguments at keys 0 upward. It then
 * calls apply once and ignores the result. The codes 121101 to 121108 are the ones the listener
 * adapter in com.bytedance.sdk.openadsdk.z.u.u.u switches on.
 */
package com.bytedance.sdk.openadsdk.z.u.nr.u;

import bridge.NoOpEventHandler;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

// Each event is passed on as a SparseArray: arguments at 0..n, the event code at -99999987.
public class u {

    /**
     * A null argument is replaced by NoOpEventHandler.INSTANCE, so the methods below call apply
     * without a null check.
     */
    private final Function<SparseArray<Object>, Object> handler;

    public u(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler != null ? handler : NoOpEventHandler.INSTANCE;
    }

    public void b() {
        // Capacity 2 covers the two fixed keys, since argument-less events carry nothing else.
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 121104);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void fx() {
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 121103);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void iz() {
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 121108);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void nr() {
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 121102);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void pn() {
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, 121105);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void u() {
        SparseArray<Object> params = new SparseArray<>(2);
        // The adapter turns code 121101 into onAdShow.
        params.put(-99999987, 121101);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void u(boolean rewardArrived, int rewardType, Bundle extraMap) {
        // Capacity 5 is three arguments at keys 0..2 plus the two fixed keys. The boolean and int
        // are autoboxed, and a null extraMap is stored as null.
        SparseArray<Object> params = new SparseArray<>(5);
        params.put(0, rewardArrived);
        params.put(1, rewardType);
        params.put(2, extraMap);
        params.put(-99999987, 121107);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    public void u(
            boolean rewardVerify,
            int rewardAmount,
            String rewardName,
            int errorCode,
            String errorMsg) {

        // Capacity 7 is five arguments at keys 0..4, written in the order the adapter reads them
        // back for onRewardVerify.
        SparseArray<Object> params = new SparseArray<>(7);
        params.put(0, rewardVerify);
        params.put(1, rewardAmount);
        params.put(2, rewardName);
        params.put(3, errorCode);
        params.put(4, errorMsg);
        params.put(-99999987, 121106);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }
}
