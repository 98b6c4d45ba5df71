/*
 * Binds the sell-your-home main content layout, a standalone ConstraintLayout holding a continue
 * button, a for-sale image and two text views. Unlike the parent-bound bindings, inflate creates a
 * fresh root and attaches it only when asked; the one-argument overload inflates without any
 * parent. bind finds the four children by R_2 id and casts the root to ConstraintLayout, throwing
 * a NullPointerException with the first missing id's resource name.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class SellYourHomeMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView forSaleImageView;

  @NonNull
  public final TextView getToKnowHomeText;

  @NonNull
  public final TextView sellYourHomeText;

  private SellYourHomeMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull ImageView forSaleImageView,
      @NonNull TextView getToKnowHomeText, @NonNull TextView sellYourHomeText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.forSaleImageView = forSaleImageView;
    this.getToKnowHomeText = getToKnowHomeText;
    this.sellYourHomeText = sellYourHomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellYourHomeMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the caller
    // must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellYourHomeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching happens through addView
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R_2.layout.sell_your_home_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellYourHomeMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R_2.id.for_sale_image_view;
      ImageView forSaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (forSaleImageView == null) {
        break missingId;
      }

      id = R_2.id.get_to_know_home_text;
      TextView getToKnowHomeText = ViewBindings.findChildViewById(rootView, id);
      if (getToKnowHomeText == null) {
        break missingId;
      }

      id = R_2.id.sell_your_home_text;
      TextView sellYourHomeText = ViewBindings.findChildViewById(rootView, id);
      if (sellYourHomeText == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child was found.
      return new SellYourHomeMainContentBinding((ConstraintLayout) rootView, continueButton,
          forSaleImageView, getToKnowHomeText, sellYourHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
