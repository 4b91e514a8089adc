/*
 * Hosts a navigation graph and three tab-like buttons, each a MotionLayout inside an included
 * layout. onCreate inflates and shows the layout. onStart finds the NavController and makes each
 * button replace the current destination with its own. It also registers a listener that rewinds
 * all three animations on every destination change and plays the one matching the new destination.
 * onStop unregisters that listener, so it is active only while the activity is started, and every
 * handler reads binding, which onCreate must assign first.
 */
package com.jalsavel.gold.ui;

import outcome.Reporter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.ellario.gold.R;
import com.jalsavel.gold.databinding.ActivityMarketBinding;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class MarketActivity extends MarketBaseActivity {
    private ActivityMarketBinding binding;
    /**
     * Kept as a field so that onStop removes the very object onStart added. A new lambda created
     * at each call would not match, and the listener would stay registered.
     */
    private final NavController.OnDestinationChangedListener destinationListener =
            (controller, destination, arguments) -> onDestinationChanged(this, controller, destination, arguments);

    /**
     * popBackStack removes the current destination before navigate pushes menu_b. Switching tabs
     * therefore replaces the top entry instead of growing the back stack, and the two handlers
     * below work the same way.
     */
    private static final void navigateToMenuB(NavController navController, View view) {
        Intrinsics.checkNotNullParameter(navController, StringMixer.mix("", ""));
        navController.popBackStack();
        navController.navigate(R.id.menu_b);
    }

    private static final void navigateToMenuA(NavController navController, View view) {
        Intrinsics.checkNotNullParameter(navController, StringMixer.mix("", ""));
        navController.popBackStack();
        navController.navigate(R.id.menu_a);
    }

    private static final void navigateToMenuZ(NavController navController, View view) {
        Intrinsics.checkNotNullParameter(navController, StringMixer.mix("", ""));
        navController.popBackStack();
        navController.navigate(R.id.menu_z);
    }

    /**
     * Every change first sets all three MotionLayouts to progress 0, then animates exactly one to
     * its end, so only the selected button ends in its end state. menu_a selects includeA and
     * menu_b selects includeB. Any other destination id, menu_z included, falls through to
     * includeZ.
     */
    private static final void onDestinationChanged(MarketActivity activity, NavController navigation, NavDestination destination, Bundle bundle) {
        MotionLayout motionLayout;
        Intrinsics.checkNotNullParameter(activity, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(navigation, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(destination, StringMixer.mix("", ""));
        ActivityMarketBinding activityMarketBinding = activity.binding;
        ActivityMarketBinding activityMarketBinding2 = null;
        // Each read of binding throws if onCreate has not assigned it yet.
        if (activityMarketBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            activityMarketBinding = null;
        }
        activityMarketBinding.includeA.motionLayout.setProgress(0.0f);
        ActivityMarketBinding activityMarketBinding3 = activity.binding;
        if (activityMarketBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            activityMarketBinding3 = null;
        }
        activityMarketBinding3.includeZ.motionLayout.setProgress(0.0f);
        ActivityMarketBinding activityMarketBinding4 = activity.binding;
        if (activityMarketBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            activityMarketBinding4 = null;
        }
        activityMarketBinding4.includeB.motionLayout.setProgress(0.0f);
        int id = destination.getId();
        if (id == R.id.menu_a) {
            ActivityMarketBinding activityMarketBinding5 = activity.binding;
            if (activityMarketBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            } else {
                activityMarketBinding2 = activityMarketBinding5;
            }
            motionLayout = activityMarketBinding2.includeA.motionLayout;
        } else if (id != R.id.menu_b) {
            ActivityMarketBinding activityMarketBinding6 = activity.binding;
            if (activityMarketBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            } else {
                activityMarketBinding2 = activityMarketBinding6;
            }
            motionLayout = activityMarketBinding2.includeZ.motionLayout;
        } else {
            ActivityMarketBinding activityMarketBinding7 = activity.binding;
            if (activityMarketBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            } else {
                activityMarketBinding2 = activityMarketBinding7;
            }
            motionLayout = activityMarketBinding2.includeB.motionLayout;
        }
        // transitionToEnd starts from the progress of 0 set above, so the selected button plays
        // its full transition even when it was already selected.
        motionLayout.transitionToEnd();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMarketBinding inflate = ActivityMarketBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringMixer.mix("", ""));
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            inflate = null;
        }
        setContentView(inflate.getRoot());

        // Called on every creation with constant arguments, including recreation after a
        // configuration change.
        Reporter.report(StringMixer.mix("", ""), StringMixer.mix("", ""), StringMixer.mix("", ""), 1, StringMixer.mix("", ""), StringMixer.mix("", ""), true, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The controller is looked up here rather than in onCreate, because the nav host fragment
        // inside the container is reliably attached only once the activity has started.
        NavController navigation = Navigation.findNavController(this, R.id.fragmentContainerView3);
        Intrinsics.checkNotNullExpressionValue(navigation, StringMixer.mix("", ""));
        ActivityMarketBinding activityMarketBinding = this.binding;
        ActivityMarketBinding activityMarketBinding2 = null;
        if (activityMarketBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            activityMarketBinding = null;
        }
        // Click listeners are set again on every onStart. Each call replaces the view's previous
        // listener, so handlers do not pile up.
        activityMarketBinding.includeA.motionLayout.setOnClickListener(view -> navigateToMenuA(navigation, view));
        ActivityMarketBinding activityMarketBinding3 = this.binding;
        if (activityMarketBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
            activityMarketBinding3 = null;
        }
        activityMarketBinding3.includeB.motionLayout.setOnClickListener(view -> navigateToMenuB(navigation, view));
        ActivityMarketBinding activityMarketBinding4 = this.binding;
        if (activityMarketBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        } else {
            activityMarketBinding2 = activityMarketBinding4;
        }
        activityMarketBinding2.includeZ.motionLayout.setOnClickListener(view -> navigateToMenuZ(navigation, view));
        // addOnDestinationChangedListener calls the listener at once if there is a current
        // destination. The matching button is therefore animated as soon as the activity starts.
        navigation.addOnDestinationChangedListener(destinationListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Looks the controller up again. It must be the same controller as in onStart for the
        // removal to take effect.
        Navigation.findNavController(this, R.id.fragmentContainerView3).removeOnDestinationChangedListener(destinationListener);
    }
}
