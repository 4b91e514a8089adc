/*
 * Wraps an inflated layout whose root is a MotionLayout, exposing that root twice (as the root and
 * as motionLayout) plus one ImageFilterView child that bind looks up once and keeps in a final
 * field.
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

public final class AIconLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  private AIconLayoutBinding(@NonNull MotionLayout rootView, @NonNull ImageFilterView imageView,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up imageView before casting the root. A missing child throws NullPointerException naming
   * its resource. A root that is not a MotionLayout throws ClassCastException only after that
   * check.
   */
  @NonNull
  public static AIconLayoutBinding bind(@NonNull View rootView) {
    ImageFilterView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.imageView);
      throw new NullPointerException(StringMixer.mix("","").concat(missingId));
    }

    MotionLayout motionLayout = (MotionLayout) rootView;

    return new AIconLayoutBinding((MotionLayout) rootView, imageView,
        motionLayout);
  }
}
