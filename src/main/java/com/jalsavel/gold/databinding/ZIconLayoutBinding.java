/*
 * Binds a view rooted at a MotionLayout to typed fields for its ImageFilterView and for the root
 * itself. With only one child to find, bind checks it directly instead of using a labelled block.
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

public final class ZIconLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final MotionLayout motionLayout;

  private ZIconLayoutBinding(@NonNull MotionLayout rootView, @NonNull ImageFilterView imageView,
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

  @NonNull
  public static ZIconLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
    // A missing imageView throws a NullPointerException whose message ends with that id's resource
    // name.
    if (imageView == null) {
      throw new NullPointerException(StringMixer.mix("", "").concat(rootView.getResources().getResourceName(id)));
    }

    // The root is exposed twice, as rootView and as motionLayout. A root that is not a
    // MotionLayout fails this cast.
    MotionLayout motionLayout = (MotionLayout) rootView;

    return new ZIconLayoutBinding((MotionLayout) rootView, imageView, motionLayout);
  }
}
