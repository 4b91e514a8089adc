/*
 * Binds an existing top-bar view to typed fields for its back image and its title text. There is
 * no inflate method, so the caller supplies a view whose root is a ConstraintLayout. bind looks up
 * top_back, then top_title, and throws naming the first missing id.
 */
package com.jalsavel.gold.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView topTitle;

  private LayoutTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topBack,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so after a break it names the child that was not
    // found. For example, it names top_title when only top_back exists.
    int id;
    missingId: {
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException.
      return new LayoutTopBinding((ConstraintLayout) rootView, topBack, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringMixer.mix("", "").concat(missingId));
  }
}
