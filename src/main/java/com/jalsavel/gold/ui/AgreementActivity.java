/*
 * Shows a web page in a WebView under a top bar, taking both the title and the page address from
 * string extras on the launching Intent. onCreate inflates and stores the view binding, sets it as
 * content and fills the title. It then shows a back control that closes the activity, enables
 * JavaScript and attaches AgreementWebViewClient before loading.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsavel.gold.databinding.ActivityAgreementBinding;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementActivity extends AppCompatActivity {
    // 延迟初始化的绑定对象
    public ActivityAgreementBinding binding;

    // 获取布局绑定对象，如果未初始化则抛出异常
    public final ActivityAgreementBinding getBinding() {
        ActivityAgreementBinding activityAgreementBinding = this.binding;
        if (activityAgreementBinding != null) {
            return activityAgreementBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    // 设置布局绑定对象
    public final void setBinding(ActivityAgreementBinding activityAgreementBinding) {
        Intrinsics.checkNotNullParameter(activityAgreementBinding, StringMixer.mix("", ""));
        this.binding = activityAgreementBinding;
    }
    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    @SuppressLint({ "SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用 ViewBinding 初始化布局绑定对象
        ActivityAgreementBinding inflate = ActivityAgreementBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringMixer.mix("", ""));
        // Stored before the getBinding calls below, which throw while the field is null.
        setBinding(inflate);

        // 设置布局
        setContentView(getBinding().getRoot());

        // 设置传递的标题并获取WebView链接
        getBinding().includeTop.topTitle.setText(getIntent().getStringExtra(StringMixer.mix("", "")));


        // This is null when the launcher did not add this extra; the check at the end handles that
        // case.
        String url = getIntent().getStringExtra(StringMixer.mix("", ""));
        getBinding().includeTop.topBack.setVisibility(View.VISIBLE);
        getBinding().includeTop.topBack.setOnClickListener(it -> {
            finish(); // 点击关闭按钮时结束当前Activity
        });
        // 设置WebView
        getBinding().webView.getSettings().setJavaScriptEnabled(true); // 允许JavaScript
        // LOAD_DEFAULT uses cached content while it is valid and otherwise fetches from the
        // network.
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式


        // Set before loadUrl so the client also handles the first page load.
        getBinding().webView.setWebViewClient(new AgreementWebViewClient());

        // Loads only when the extra is present and non-empty; a missing or empty address leaves
        // the WebView blank.
        if (!Intrinsics.areEqual("", url)) {
            // 链接非空时加载
            if (url != null) {
                getBinding().webView.loadUrl(url);
            }
        }
    }
}
