package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the Pangle ad SDK's plugin context: it wraps the context it is given. */
public class u_2 extends ContextWrapper {
    public u_2(Context base) {
        super(base);
    }
}
