/*
 * Binds the fragment_z layout to typed fields for two image buttons, three cards, an image, three
 * text views and the root. bind looks up each child in a fixed order and records the current id,
 * so the first missing child ends the labelled block and the error names that id. The root serves
 * as both rootView and contentLayout.
 */
package com.jalsavel.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellario.gold.R;

import app.strings.StringMixer;

public final class FragmentZBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAgreement;

  @NonNull
  public final ImageView btnPrivacy;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titleText;

  private FragmentZBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAgreement,
      @NonNull ImageView btnPrivacy, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView cardView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnPrivacy = btnPrivacy;
    this.card1 = card1;
    this.card2 = card2;
    this.cardView = cardView;
    this.imageView3 = imageView3;
    this.contentLayout = contentLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means parent is only touched when
    // attachment is asked for. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last value survives the break and identifies
    // the failed lookup. For example, if card_2 is missing, the btn_agreement, btn_privacy and
    // card_1 lookups succeed and the message names card_2.
    int id;
    missingId: {
      id = R.id.btn_agreement;
      ImageView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      ImageView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // No lookup is needed here because contentLayout is the root cast, which is why id is not
      // updated. A root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The titleText field is filled from the view whose id is tv_title.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentZBinding((ConstraintLayout) rootView, btnAgreement, btnPrivacy, card1,
          card2, cardView, imageView3, contentLayout, textView2, textView3, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // which is appended to the mixed message text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringMixer.mix("", "").concat(missingId));
  }
}
