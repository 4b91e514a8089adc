package com.jalsavel.gold.ui;

import android.view.View;

import app.strings.StringMixer;

import com.calrenor.helper.StringTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserAgreementClick extends Lambda<Unit> implements Function1<View, Unit> {
    final MarketSplashActivity activity;
    UserAgreementClick(MarketSplashActivity activity) { super(1); this.activity = activity; }
    @Override public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, StringMixer.mix("", ""));
        MarketSplashActivity.openAgreement(activity, StringMixer.mix("", ""), StringTable.INSTANCE.getUserAgreementUrl());
        return Unit.INSTANCE;
    }
}
