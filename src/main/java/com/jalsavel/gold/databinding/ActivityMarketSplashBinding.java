/*
 * Binds the splash layout: two buttons, a CardView, a FrameLayout, two ImageViews and two
 * TextViews under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_market_splash. bind checks the eight children in declaration order and
 * produces a binding only when all are present. The root is exposed solely through getRoot, with
 * no separate public field for it.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class ActivityMarketSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnDisagree;

    @NonNull
    public final CardView cardPrivacy;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView privateBg;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView tvTips;

    private ActivityMarketSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree, @NonNull Button btnDisagree, @NonNull CardView cardPrivacy, @NonNull FrameLayout frameLayout, @NonNull ImageView ivBg, @NonNull ImageView privateBg, @NonNull TextView textView5, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.cardPrivacy = cardPrivacy;
        this.frameLayout = frameLayout;
        this.ivBg = ivBg;
        this.privateBg = privateBg;
        this.textView5 = textView5;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketSplashBinding bind(@NonNull View rootView) {
        // id records which child is being looked up. When any lookup returns null, the nested ifs
        // are skipped to the end of the labeled block and id identifies the first missing view.
        // For example, if the first six children resolve but textView5 does not, id equals
        // R.id.textView5 and tv_tips is never searched.
        int id;
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, R.id.btn_agree);
            if (btnAgree != null) {
                id = R.id.btn_disagree;
                Button btnDisagree = ViewBindings.findChildViewById(rootView, R.id.btn_disagree);
                if (btnDisagree != null) {
                    id = R.id.card_privacy;
                    CardView cardPrivacy = ViewBindings.findChildViewById(rootView, R.id.card_privacy);
                    if (cardPrivacy != null) {
                        id = R.id.frameLayout;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                        if (frameLayout != null) {
                            id = R.id.iv_bg;
                            ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
                            if (ivBg != null) {
                                id = R.id.private_bg;
                                ImageView privateBg = ViewBindings.findChildViewById(rootView, R.id.private_bg);
                                if (privateBg != null) {
                                    id = R.id.textView5;
                                    TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
                                    if (textView5 != null) {
                                        id = R.id.tv_tips;
                                        TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
                                        if (tvTips != null) {
                                            // The only success path, reached after all eight
                                            // lookups returned non-null. The root is cast here, so
                                            // a root that is not a ConstraintLayout throws
                                            // ClassCastException only after the children check.
                                            return new ActivityMarketSplashBinding((ConstraintLayout) rootView,
                                                    btnAgree, btnDisagree, cardPrivacy, frameLayout, ivBg,
                                                    privateBg, textView5, tvTips);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message is the StringMixer.mix result with the full resource name of the
        // missing id appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringMixer.mix("","").concat(missingId));
    }

    @NonNull
    public static ActivityMarketSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent, so the root takes no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the return value is the splash root rather than parent. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_market_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
