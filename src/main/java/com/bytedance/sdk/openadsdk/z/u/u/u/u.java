/*
 * Adapts a TTRewardVideoAd.RewardAdInteractionListener to the Function interface so that event
 * SparseArrays can drive the listener. apply casts its argument and delegates to u. u wraps the
 * array in a ValueSet, switches on the code under -99999987 and calls one callback, reading
 * positional arguments for the two reward events. Both methods always return null.
 */
package com.bytedance.sdk.openadsdk.z.u.u.u;

import bridge.SparseValueSets;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class u implements Function {

    private final TTRewardVideoAd.RewardAdInteractionListener listener;

    public u(TTRewardVideoAd.RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object sparseArray) {

        // This is an unchecked cast, so an argument that is not a SparseArray throws
        // ClassCastException here.
        return u((SparseArray<Object>) sparseArray);
    }

    // Dispatches the event code at -99999987 to the matching listener callback.
    public Object u(SparseArray<Object> valueSet) {
        // With a null listener every event is dropped before the array is read.
        if (listener == null) return null;
        ValueSet value = SparseValueSets.from(valueSet).build();
        // A code that matches no case is ignored and still returns null.
        switch (value.intValue(-99999987)) {
            case 121101:
                listener.onAdShow();
                break;
            case 121102:
                listener.onAdVideoBarClick();
                break;
            case 121103:
                listener.onAdClose();
                break;
            case 121104:
                listener.onVideoComplete();
                break;
            case 121105:
                listener.onVideoError();
                break;
            case 121106:
                // Keys 0..4 mirror the sender's order, e.g. rewardAmount is at 1 and errorMsg is
                // at 4.
                boolean rewardVerify = value.booleanValue(0);
                int rewardAmount = value.intValue(1);
                String rewardName = value.stringValue(2);
                int errorCode = value.intValue(3);
                String errorMsg = value.stringValue(4);
                listener.onRewardVerify(
                        rewardVerify,
                        rewardAmount,
                        rewardName,
                        errorCode,
                        errorMsg
                );
                break;
            case 121107:
                boolean rewardArrived = value.booleanValue(0);
                int rewardType = value.intValue(1);
                // The Bundle is fetched with a typed objectValue call rather than a dedicated
                // getter.
                Bundle extraMap = value.objectValue(2, Bundle.class);
                listener.onRewardArrived(
                        rewardArrived,
                        rewardType,
                        extraMap
                );
                break;
            case 121108:
                listener.onSkippedVideo();
                break;
        }
        return null;
    }
}
