/*
 * Typed view holder for the fragment_questionnaire_search_v2_screen_2 layout. It holds back and
 * close icons, two guidelines, top and bottom divider lines, a location AutoCompleteTextView, a
 * RecyclerView of suggested places and a use-current-location text. inflate ends in bind, which
 * checks all nine children in a fixed order and throws on the first absent one. Every public field
 * of a returned binding is therefore non-null.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class FragmentQuestionnaireSearchV2Screen2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView closeButtonSearch;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as plain View, so any view class under line_bottom is accepted without a cast failure;
   * the same holds for lineTop.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final AutoCompleteTextView locationAutoComplete;

  @NonNull
  public final RecyclerView suggestedPlacesList;

  @NonNull
  public final TextView useCurrentLocation;

  private FragmentQuestionnaireSearchV2Screen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView closeButtonSearch,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull AutoCompleteTextView locationAutoComplete,
      @NonNull RecyclerView suggestedPlacesList, @NonNull TextView useCurrentLocation) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closeButtonSearch = closeButtonSearch;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.locationAutoComplete = locationAutoComplete;
    this.suggestedPlacesList = suggestedPlacesList;
    this.useCurrentLocation = useCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireSearchV2Screen2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireSearchV2Screen2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent only for layout params and is attached below when
    // attachToParent is true. That case requires a non-null parent, or addView throws.
    View root = inflater.inflate(R_2.layout.fragment_questionnaire_search_v2_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireSearchV2Screen2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks follow this order. For example, if close_button_search and use_current_location are
      // both absent, the error names close_button_search.
      id = R_2.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R_2.id.close_button_search;
      ImageView closeButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSearch == null) {
        break missingId;
      }

      id = R_2.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R_2.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R_2.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R_2.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R_2.id.location_auto_complete;
      // The generic lookup casts on assignment, so a plain TextView under location_auto_complete
      // throws ClassCastException here, not the missing-view error.
      AutoCompleteTextView locationAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (locationAutoComplete == null) {
        break missingId;
      }

      id = R_2.id.suggested_places_list;
      RecyclerView suggestedPlacesList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPlacesList == null) {
        break missingId;
      }

      id = R_2.id.use_current_location;
      TextView useCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentLocation == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after every child is found.
      return new FragmentQuestionnaireSearchV2Screen2Binding((ConstraintLayout) rootView, backArrow,
          closeButtonSearch, guidelineLeft, guidelineRight, lineBottom, lineTop,
          locationAutoComplete, suggestedPlacesList, useCurrentLocation);
    }
    // id still holds the id whose lookup returned null, so the message names that view in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
