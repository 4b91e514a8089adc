/*
 * Binds the market image screen: two ImageButtons, a FrameLayout and an ImageView under a
 * ConstraintLayout root that is also exposed as activityMarketImage. inflate produces the view
 * tree from R.layout.activity_market_image. bind resolves the four children in the order back
 * button, download button, frame, image, and stops at the first absent one. The fields are final
 * and assigned once in the private constructor, so a binding always refers to one inflated tree.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class ActivityMarketImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnDownload;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout activityMarketImage;

    private ActivityMarketImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageButton btnDownload, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout activityMarketImage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.activityMarketImage = activityMarketImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketImageBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to that view's resource id. A null result drops through
        // the nested ifs to the end of the labeled block, where id still holds the failed lookup.
        // With btn_back and btn_download present but frameLayout absent, the message names
        // frameLayout.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (btnBack != null) {
                id = R.id.btn_download;
                ImageButton btnDownload = ViewBindings.findChildViewById(rootView, R.id.btn_download);
                if (btnDownload != null) {
                    id = R.id.frameLayout;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                    if (frameLayout != null) {
                        id = R.id.imageView;
                        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                        if (imageView != null) {
                            // The root cast happens only after all children are found, so a
                            // missing child is reported before a wrong root type would raise
                            // ClassCastException.
                            ConstraintLayout activityMarketImage = (ConstraintLayout) rootView;
                            return new ActivityMarketImageBinding((ConstraintLayout) rootView, btnBack, btnDownload,
                                    frameLayout, imageView, activityMarketImage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringMixer.mix("","").concat(missingId));
    }

    @NonNull
    public static ActivityMarketImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root view itself, which is then added
        // to parent by hand when requested.
        View root = inflater.inflate(R.layout.activity_market_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
