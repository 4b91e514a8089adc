/*
 * Shows a screen with two buttons, and each button opens AgreementActivity with a URL taken from
 * StringTable: getPrivacyPolicyUrl for one button and getUserAgreementUrl for the other.
 * onCreateView inflates the view binding and stores it. onViewCreated then reads the stored
 * binding to attach the click listeners. Each click goes through a static helper that builds the
 * intent and starts the activity from this fragment.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalsavel.gold.databinding.FragmentZBinding;
import com.calrenor.helper.StringTable;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class ZFragment extends Fragment {

    public FragmentZBinding binding;
    private final MutableLiveData<String> mutableText;
    private double scale;

    private final LiveData<String> text;


    public ZFragment() {
        // 初始化属性
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue("");
        mutableText = liveData;
        // text and mutableText are the same object, and text exposes it under the read-only
        // LiveData type.
        text = liveData;
        scale = 3.4;
    }


        private static final void openPrivacyPolicy(ZFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringMixer.mix("",""));
            // The intent carries two extras, a fixed key/value pair and the URL. startActivity
            // needs the fragment to be attached to a host, which is the case while its buttons can
            // be clicked.
            Intent intent = new Intent(fragment.getActivity(), AgreementActivity.class);
            intent.putExtra(StringMixer.mix("",""), StringMixer.mix("",""));
            intent.putExtra(StringMixer.mix("",""), StringTable.INSTANCE.getPrivacyPolicyUrl());
            fragment.startActivity(intent);
        }

        private static final void openUserAgreement(ZFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringMixer.mix("",""));
            Intent intent = new Intent(fragment.getActivity(), AgreementActivity.class);
            intent.putExtra(StringMixer.mix("",""), StringMixer.mix("",""));
            intent.putExtra(StringMixer.mix("",""), StringTable.INSTANCE.getUserAgreementUrl());
            fragment.startActivity(intent);
        }


    public final FragmentZBinding getBinding() {
        FragmentZBinding fragmentZBinding = this.binding;
        if (fragmentZBinding != null) {
            return fragmentZBinding;
        }
        // This call throws when binding is unset, so the null return after it is never reached.
        // Calling getBinding before onCreateView fails here.
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("",""));
        return null;
    }

    public final void setBinding(FragmentZBinding binding) {
        Intrinsics.checkNotNullParameter(binding, StringMixer.mix("",""));
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentZBinding inflated;
        Intrinsics.checkNotNullParameter(inflater, StringMixer.mix("",""));
        // The view is inflated with the fragment's own getLayoutInflater instead of the inflater
        // argument. attachToRoot is false because the fragment system attaches the returned root
        // itself.
        inflated = FragmentZBinding.inflate(this.getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, StringMixer.mix("",""));
        this.setBinding(inflated);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringMixer.mix("",""));
        return root;
    }

    @Override
    @SuppressLint(value={"", "UseCompatLoadingForDrawables"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentZBinding fragmentZBinding;
        Intrinsics.checkNotNullParameter(view, StringMixer.mix("",""));

        fragmentZBinding = this.getBinding();
        // onViewCreated runs after onCreateView, so getBinding here returns the binding that was
        // just inflated. Both listeners capture this fragment.
        fragmentZBinding.btnPrivacy.setOnClickListener(clicked -> openPrivacyPolicy(this, clicked));
        fragmentZBinding.btnAgreement.setOnClickListener(clicked -> openUserAgreement(this, clicked));
    }


}
