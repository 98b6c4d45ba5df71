/*
 * Binds the value-prop layout. inflate builds the view tree, and bind collects its children into a
 * final holder whose root is a ConstraintLayout. The three guideline views are looked up but never
 * checked, so their fields may be null. The background image and the two text views are required,
 * and a missing one stops bind with a NullPointerException naming it.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class FragmentValuePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not annotated NonNull, because bind stores whatever the lookup returned; callers should check
   * this and the other two guideline fields for null before reading them.
   */
  public final Guideline centerGuideline;

  public final Guideline centerHorizontalGuideline;

  public final Guideline centerVerticalGuideline;

  /**
   * Unlike the guidelines, this field and the two text views are guaranteed non-null, since bind
   * throws before construction if any is absent.
   */
  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentValuePropBinding(@NonNull ConstraintLayout rootView,
      Guideline centerGuideline, Guideline centerHorizontalGuideline,
      Guideline centerVerticalGuideline, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.ivBackground = ivBackground;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValuePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens separately below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R_2.layout.fragment_value_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValuePropBinding bind(@NonNull View rootView) {
    int id;
    // Only the required lookups assign id before searching, so a break here always leaves id on
    // the image or text view that was not found, never on a guideline.
    missingId: {
      // The guidelines are optional and may be absent from some layout variants
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_guideline);

      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_horizontal_guideline);

      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, R_2.id.center_vertical_guideline);

      id = R_2.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R_2.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R_2.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a guideline that was not found passes
      // through as null rather than stopping construction.
      return new FragmentValuePropBinding((ConstraintLayout) rootView, centerGuideline,
          centerHorizontalGuideline, centerVerticalGuideline, ivBackground, tvMessage, tvTitle);
    }
    // Converts the id of the first absent required view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
