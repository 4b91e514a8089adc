/*
 * Binds the fragment_a layout, a RecyclerView and a title TextView under a ConstraintLayout root;
 * inflate creates the tree from R.layout.fragment_a and bind resolves both children or throws.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class FragmentABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentABinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentABinding bind(@NonNull View rootView) {
    // id is assigned only on failure paths. It becomes R.id.recyclerView in the else branch when
    // the list is missing, or R.id.tv_title just before the title lookup, where it stays if that
    // lookup returns null. Either way the exception names the first absent view.
    int id;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView != null) {
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
          return new FragmentABinding((ConstraintLayout) rootView, recyclerView, tvTitle);
        }
      }
      else {
        id = R.id.recyclerView;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringMixer.mix("","").concat(missingId));
  }

  @NonNull
  public static FragmentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only a three-argument inflate is offered. parent supplies layout parameters and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
