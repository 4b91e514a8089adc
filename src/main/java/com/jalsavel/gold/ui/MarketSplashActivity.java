package com.jalsavel.gold.ui;

import app.ads2.AdManager;
import app.strings.StringMixer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalsavel.gold.App;
import com.jalsavel.gold.databinding.ActivityMarketSplashBinding;
import com.calrenor.helper.AdConfigManager;
import com.calrenor.helper.AdHelper;
import com.calrenor.helper.MmkvPrefs;
import com.calrenor.helper.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import clickspan.ClickSpan;

import movement.SpanLinkMovementMethod;

import spanutil.SpanBuilder;

import spanmatch.SpanTarget;

import outcome.OutcomeStore;

import org.cocos2dx.javascript.AppActivity;

@SuppressLint("CustomSplashScreen")
public final class MarketSplashActivity extends MarketBaseActivity {

    // region UI 组件与状态字段
    public ActivityMarketSplashBinding binding;
    public Dialog dialog;
    private final String tag = StringMixer.mix("", "");
    // endregion

    // region 公共访问器
    public final Dialog getDialog() {
        Dialog d = dialog;
        if (d != null) return d;
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    public final ActivityMarketSplashBinding getBinding() {
        ActivityMarketSplashBinding b = binding;
        if (b != null) return b;
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    public final String getTag() {
        return tag;
    }

    public final void setBinding(ActivityMarketSplashBinding binding) {
        Intrinsics.checkNotNullParameter(binding, StringMixer.mix("", ""));
        this.binding = binding;
    }

    public final void setDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringMixer.mix("", ""));
        this.dialog = dialog;
    }
    // endregion

    // region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use ViewBinding
        ActivityMarketSplashBinding localBinding = ActivityMarketSplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(localBinding, StringMixer.mix("", ""));
        setBinding(localBinding);
        setContentView(getBinding().getRoot());
        getBinding().tvTips.setMovementMethod(SpanLinkMovementMethod.getInstance());

        UserAgreementSpanFactory userAgreementSpanFactory = new UserAgreementSpanFactory();
        PrivacySpanFactory privacySpanFactory = new PrivacySpanFactory();
        ThirdPartySpanFactory thirdPartySpanFactory = new ThirdPartySpanFactory();
        // The trailing 6 and null select the default arguments
        CharSequence full = StringMixer.mix("", "");
        full = SpanBuilder.applySpans(full, StringMixer.mix("", ""), false, 0, userAgreementSpanFactory, 6, null);
        full = SpanBuilder.applySpans(full, StringMixer.mix("", ""), false, 0, privacySpanFactory, 6, null);
        full = SpanBuilder.applySpans(full, StringMixer.mix("", ""), false, 0, thirdPartySpanFactory, 6, null);
        getBinding().tvTips.setText(full);

        if (!TextUtils.isEmpty(MmkvPrefs.getString(StringMixer.mix("", ""), ""))) {
            getBinding().cardPrivacy.setVisibility(View.INVISIBLE);

            AdHelper.INSTANCE.requestReviewState(shouldShow -> {
                AdConfigManager.INSTANCE.setReviewMode(shouldShow);
                proceedAfterPermissions(true);
                return Unit.INSTANCE;
            });
        } else {
            getBinding().cardPrivacy.setVisibility(View.VISIBLE);
        }

        getBinding().btnDisagree.setOnClickListener(v -> {
            onDisagree(MarketSplashActivity.this, v);
        });

        getBinding().btnAgree.setOnClickListener(v -> {
            onAgree(getBinding(), MarketSplashActivity.this, v);
        });
    }
    // endregion

    // region 权限结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(grantResults, StringMixer.mix("", ""));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001001) {
            MmkvPrefs.putBoolean(StringMixer.mix("", ""), true);
            dismissDialog();
            if (!TextUtils.isEmpty(MmkvPrefs.getString(StringMixer.mix("", ""), ""))) {
                App.Companion.getInstance().initSdks();
                checkConsent();
            } else {
                Log.w(tag, StringMixer.mix("", ""));
            }
        }
    }
    // endregion

    // region 私有辅助
    private void openApp() {
        OutcomeStore.setFlag(StringMixer.mix("", ""), true);
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    private void openMarket() {
        OutcomeStore.setFlag(StringMixer.mix("", ""), true);
        startActivity(new Intent(this, MarketActivity.class));
        finish();
    }

    private void openAgreementPage(String type, String url) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra(StringMixer.mix("", ""), type);
        intent.putExtra(StringMixer.mix("", ""), url);
        startActivity(intent);
    }

    private void checkConsent() {
        AdHelper.INSTANCE.requestReviewState(shouldShow -> {
            if (shouldShow) openMarket();
            else openApp();
            return Unit.INSTANCE;
        });
    }

    private void dismissDialog() {
        // A recreated splash never showed the dialog, so it may have none.
        Dialog d = dialog;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    private void proceedAfterPermissions(boolean shouldShow) {
        if (requestPermissions()) {
            App.Companion.getInstance().initSdks();
            if (shouldShow) showSplashAd();
            else checkConsent();
        } else {
            Log.d(tag, StringMixer.mix("", ""));
        }
    }

    private static final void onDisagree(MarketSplashActivity marketSplashActivity, View view) {
        Intrinsics.checkNotNullParameter(marketSplashActivity, StringMixer.mix("", ""));
        marketSplashActivity.finish();
    }

    private static final void onAgree(ActivityMarketSplashBinding binding, MarketSplashActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        MmkvPrefs.putString(StringMixer.mix("", ""), StringMixer.mix("", ""));
        binding.cardPrivacy.setVisibility(View.GONE);

        AdHelper.INSTANCE.requestReviewState(shouldShow -> {
            AdConfigManager.INSTANCE.setReviewMode(shouldShow);
            AdHelper.INSTANCE.loadServerInfo(new PermissionRetryAction(activity));
            return Unit.INSTANCE;
        });
    }

    @SuppressLint("Range")
    private void showTopDialog() {
        setDialog(new Dialog(this));
        getDialog().setContentView(com.ellario.gold.R.layout.dialog_top);
        android.view.Window w = getDialog().getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        android.view.Window w2 = getDialog().getWindow();
        if (w2 != null) {
            w2.setGravity(Gravity.TOP);
        }
        getDialog().show();
    }

    private void showSplashAd() {
        Throwable error = null;
        try {
            AdManager.getInstance().showSplash(this, getBinding().frameLayout, new AdManager.AdCloseListener() {
                @Override
                public void onError(String s) {
                    Intrinsics.checkNotNullParameter(s, StringMixer.mix("", ""));
                    Log.w(getTag(), StringMixer.mix("", "") + s);
                    checkConsent();
                }

                @Override
                public void onClose() {
                    Log.d(getTag(), StringMixer.mix("", ""));
                    checkConsent();
                }
            });
        } catch (Throwable t) {
            error = t;
        }
        if (error == null) {
            Log.d(tag, StringMixer.mix("", ""));
        } else {
            Log.e(tag, StringMixer.mix("", "") + error);
            checkConsent();
        }
    }

    private boolean requestPermissions() {
        if (MmkvPrefs.getBoolean(StringMixer.mix("", ""), false)) return true;
        if (AdConfigManager.INSTANCE.isReviewMode()) return true;
        String[] permissions = new String[]{
                StringMixer.mix("", ""),
                StringMixer.mix("", ""),
                StringMixer.mix("", ""),
                StringMixer.mix("", ""),
                StringMixer.mix("", ""),
                StringMixer.mix("", "")
        };
        boolean hasPermissions = PermissionHelper.requestPermissions(this, permissions);
        if (!hasPermissions) showTopDialog();
        return hasPermissions;
    }
    // endregion

    // region Span 工厂与静态入口
    private final class UserAgreementSpanFactory extends Lambda<Object> implements Function1<SpanTarget, Object> {
        UserAgreementSpanFactory() { super(1); }

        @Override public Object invoke(SpanTarget st) {
            Intrinsics.checkNotNullParameter(st, StringMixer.mix("", ""));
            return new ClickSpan(Color.RED, Typeface.defaultFromStyle(Typeface.BOLD),
                    new UserAgreementClick(MarketSplashActivity.this));
        }
    }

    private final class PrivacySpanFactory extends Lambda<Object> implements Function1<SpanTarget, Object> {
        PrivacySpanFactory() { super(1); }

        @Override public Object invoke(SpanTarget st) {
            Intrinsics.checkNotNullParameter(st, StringMixer.mix("", ""));
            return new ClickSpan(Color.RED, Typeface.defaultFromStyle(Typeface.BOLD),
                    new PrivacyPolicyClick(MarketSplashActivity.this));
        }
    }

    private final class ThirdPartySpanFactory extends Lambda<Object> implements Function1<SpanTarget, Object> {
        ThirdPartySpanFactory() { super(1); }

        @Override public Object invoke(SpanTarget st) {
            Intrinsics.checkNotNullParameter(st, StringMixer.mix("", ""));
            return new ClickSpan(Color.RED, Typeface.defaultFromStyle(Typeface.BOLD),
                    new ThirdPartyListClick(MarketSplashActivity.this));
        }
    }

    public static final void openAgreement(MarketSplashActivity activity, String title, String url) {
        activity.openAgreementPage(title, url);
    }

    public static final void handlePermissionResult(MarketSplashActivity activity, boolean shouldShow) {
        activity.proceedAfterPermissions(shouldShow);
    }
    // endregion
}
