/*
 * A MotionLayout root exposed as both the root and motionLayout, plus one ImageFilterView child
 * found by R.id.imageView.
 */
package com.jalsavel.gold.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class BIconLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageFilterView imageView;

  private BIconLayoutBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionLayout,
      @NonNull ImageFilterView imageView) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root before searching, so a non-MotionLayout root fails with ClassCastException
   * before the child check, and a missing imageView then throws NullPointerException ending with
   * its resource name. There is no inflate method, so the view must already be inflated, as
   * ActivityMarketBinding does when it binds include_b.
   */
  @NonNull
  public static BIconLayoutBinding bind(@NonNull View rootView) {
    MotionLayout motionLayout = (MotionLayout) rootView;

    ImageFilterView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException(StringMixer.mix("","").concat(missingId));
    }

    return new BIconLayoutBinding((MotionLayout) rootView, motionLayout, imageView);
  }
}
