package com.jalsavel.gold.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionRetryAction extends Lambda<Unit> implements Function0<Unit> {
    final MarketSplashActivity activity;
    PermissionRetryAction(MarketSplashActivity activity) { super(0); this.activity = activity; }
    @Override public Unit invoke() {
        MarketSplashActivity.handlePermissionResult(activity, false);
        return Unit.INSTANCE;
    }
}
