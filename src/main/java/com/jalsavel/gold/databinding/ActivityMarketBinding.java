/*
 * Binds the market screen layout, which holds a fragment container, a LinearLayout and three
 * included icon layouts, each wrapped by its own binding (AIconLayoutBinding, BIconLayoutBinding,
 * ZIconLayoutBinding). inflate builds the tree from R.layout.activity_market and passes it to
 * bind. bind resolves every child in a fixed order and fails on the first absent one. The root
 * ConstraintLayout is returned by getRoot and also stored as mainLayout.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class ActivityMarketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView3;

    /**
     * Child binding for the include_a view; its own fields reach the views inside that included
     * layout.
     */
    @NonNull
    public final AIconLayoutBinding includeA;

    @NonNull
    public final BIconLayoutBinding includeB;

    @NonNull
    public final ZIconLayoutBinding includeZ;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LinearLayout linearLayout;

    private ActivityMarketBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView3, @NonNull AIconLayoutBinding includeA, @NonNull BIconLayoutBinding includeB, @NonNull ZIconLayoutBinding includeZ, @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.fragmentContainerView3 = fragmentContainerView3;
        this.includeA = includeA;
        this.includeB = includeB;
        this.includeZ = includeZ;
        this.mainLayout = mainLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup being tried. When a lookup returns null,
        // control falls out of the labeled block and id names the missing view. For example, if
        // fragmentContainerView3 and include_a exist but include_b does not, the exception reports
        // include_b.
        int id;
        missingId: {
            id = R.id.fragmentContainerView3;
            FragmentContainerView fragmentContainerView3 = ViewBindings.findChildViewById(rootView,
                    R.id.fragmentContainerView3);
            if (fragmentContainerView3 != null) {
                id = R.id.include_a;
                View includeA = ViewBindings.findChildViewById(rootView, R.id.include_a);
                if (includeA != null) {
                    // Each nested bind runs as soon as its include is found. An error inside an
                    // included layout, such as a missing imageView in the A icon layout, is thrown
                    // from that call rather than reported through id.
                    AIconLayoutBinding binding_includeA = AIconLayoutBinding.bind(includeA);
                    id = R.id.include_b;
                    View includeB = ViewBindings.findChildViewById(rootView, R.id.include_b);
                    if (includeB != null) {
                        BIconLayoutBinding binding_includeB = BIconLayoutBinding.bind(includeB);
                        id = R.id.include_z;
                        View includeZ = ViewBindings.findChildViewById(rootView, R.id.include_z);
                        if (includeZ != null) {
                            ZIconLayoutBinding binding_includeZ = ZIconLayoutBinding.bind(includeZ);
                            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
                            id = R.id.linearLayout;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                            if (linearLayout != null) {
                                // Reached only when all five lookups succeeded; every other path
                                // leaves the block.
                                return new ActivityMarketBinding((ConstraintLayout) rootView, fragmentContainerView3,
                                        binding_includeA, binding_includeB, binding_includeZ, mainLayout,
                                        linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringMixer.mix("","").concat(missingId));
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach pattern as elsewhere: parent only supplies layout parameters,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
