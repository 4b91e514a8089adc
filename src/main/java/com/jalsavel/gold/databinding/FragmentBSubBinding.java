/*
 * Inflates or wraps the fragment_b_sub layout and gives typed access to its root ConstraintLayout
 * and its RecyclerView. inflate builds the view tree without attaching it, adds it to the parent
 * only if asked, then hands it to bind. bind looks up the RecyclerView by id and, if it is absent,
 * throws with that id's resource name.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class FragmentBSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, addView does the attaching only when it is requested. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_b_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBSubBinding bind(@NonNull View rootView) {
    // The root itself serves as contentLayout, so both fields refer to the same view. A root of
    // any other type fails this cast with ClassCastException.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentBSubBinding((ConstraintLayout) rootView, contentLayout, recyclerView);
    }
    // Reached only through the break, when id still holds the recyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringMixer.mix("", "").concat(missingId));
  }
}
