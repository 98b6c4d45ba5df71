/*
 * Binds the sell-your-home land layout, which holds four ConstraintLayout guidelines, a continue
 * button, a for-sale image and three text views. inflate places the layout into a required parent
 * and then binds against that parent, so getRoot returns the caller's container rather than a new
 * view. bind resolves the nine children one by one, in the same order as the fields are declared,
 * and throws a NullPointerException naming the first id that is missing. A binding object exists
 * only when all nine were found, which is why every public field can be declared non-null.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class SellYourHomeLandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView forSaleImageView;

  @NonNull
  public final TextView getToKnowHomeText;

  @NonNull
  public final TextView instructionalText;

  @NonNull
  public final TextView sellYourHomeText;

  @NonNull
  public final Guideline startGuideline;

  private SellYourHomeLandBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
      @NonNull Guideline centerGuideline, @NonNull Button continueButton,
      @NonNull Guideline endGuideline, @NonNull ImageView forSaleImageView,
      @NonNull TextView getToKnowHomeText, @NonNull TextView instructionalText,
      @NonNull TextView sellYourHomeText, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.continueButton = continueButton;
    this.endGuideline = endGuideline;
    this.forSaleImageView = forSaleImageView;
    this.getToKnowHomeText = getToKnowHomeText;
    this.instructionalText = instructionalText;
    this.sellYourHomeText = sellYourHomeText;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SellYourHomeLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because @NonNull is only an annotation; a null parent would otherwise
    // reach the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null,
    // which is why the binding then searches parent instead of a returned view.
    inflater.inflate(R_2.layout.sell_your_home_land, parent);
    return bind(parent);
  }

  @NonNull
  public static SellYourHomeLandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and a break leaves id at the failing one. For
    // example, if continue_button is absent, both guidelines are found, the break comes at the
    // third lookup, and the exception reports continue_button even if later ids are also missing.
    missingId: {
      id = R_2.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R_2.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R_2.id.continue_button;
      // findChildViewById is generic, so a view that has this id but is not a Button fails the
      // implicit cast at assignment with ClassCastException instead of yielding null.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R_2.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      id = R_2.id.instructional_text;
      TextView instructionalText = ViewBindings.findChildViewById(rootView, id);
      if (instructionalText == null) {
        break missingId;
      }

      id = R_2.id.sell_your_home_text;
      TextView sellYourHomeText = ViewBindings.findChildViewById(rootView, id);
      if (sellYourHomeText == null) {
        break missingId;
      }

      id = R_2.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new SellYourHomeLandBinding(rootView, bottomGuideline, centerGuideline, continueButton,
          endGuideline, forSaleImageView, getToKnowHomeText, instructionalText, sellYourHomeText,
          startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
