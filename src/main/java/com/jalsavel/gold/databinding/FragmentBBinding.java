/*
 * Binds the fragment_b layout: a TabLayout, a title TextView and a ViewPager2 under a
 * ConstraintLayout root, which is also exposed as container. inflate creates the tree from
 * R.layout.fragment_b, and bind resolves the three children in order, throwing for the first one
 * missing.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellario.gold.R;
import com.google.android.material.tabs.TabLayout;

import app.strings.StringMixer;

public final class FragmentBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout != null) {
        // id is set before each later lookup and in the else branch for the tab layout, so when
        // the block is left it names the failed lookup. With tab_layout and tv_title present but
        // viewpager2 absent, the message ends with the viewpager2 resource name.
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
          id = R.id.viewpager2;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewpager2);
          if (viewPager != null) {
            return new FragmentBBinding((ConstraintLayout) rootView, container, tabLayout, tvTitle,
                viewPager);
          }
        }
      }
      else {
        id = R.id.tab_layout;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringMixer.mix("","").concat(missingId));
  }

  @NonNull
  public static FragmentBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, so the returned root is the fragment view; parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
