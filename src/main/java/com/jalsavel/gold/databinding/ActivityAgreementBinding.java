/*
 * Binds the agreement screen layout. inflate creates the view tree from
 * R.layout.activity_agreement and passes it to bind, which finds a nested top-bar include and a
 * WebView child. The include is wrapped in its own LayoutTopBinding. The binding holds final
 * references, so callers reach views through fields rather than repeated lookups. getRoot returns
 * the ConstraintLayout root, which is also exposed as constraintLayout.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class ActivityAgreementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTopBinding includeTop;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final WebView webView;

    private ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTopBinding includeTop, @NonNull ConstraintLayout constraintLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.constraintLayout = constraintLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn, and the first missing one throws
        // NullPointerException whose message ends with that view's resource name, so include_top
        // is reported before web_view.
        View includeTop = ViewBindings.findChildViewById(rootView, R.id.include_top);
        if (includeTop == null) {
            String missingId = rootView.getResources().getResourceName(R.id.include_top);
            throw new NullPointerException(StringMixer.mix("","").concat(missingId));
        }
        // Delegates to LayoutTopBinding.bind, so any failure inside the included layout propagates
        // from here before the WebView is looked up.
        LayoutTopBinding binding_includeTop = LayoutTopBinding.bind(includeTop);

        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException(StringMixer.mix("","").concat(missingId));
        }

        return new ActivityAgreementBinding((ConstraintLayout) rootView, binding_includeTop,
                constraintLayout, webView);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself, and
        // parent only supplies layout parameters. Attaching with addView afterwards means parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
