/*
 * Gives typed access to the views of the request_a_tour layout. inflate inflates the layout and
 * passes its root to bind, which looks up each required view by id and throws NullPointerException
 * naming the first id it cannot find. The embedded confirmation section is wrapped by
 * RequestATourConfirmationBinding.bind, so a view missing there fails inside that class instead. A
 * finished binding has every field set, and none of them changes afterwards.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.leadform.R;
import com.obdato.designsystems.ui.IconTextFieldView;
import com.obdato.designsystems.ui.LeadFormTopSection;
import com.obdato.designsystems.ui.date.DateChip;
import com.obdato.designsystems.ui.dropdown.DropDownFieldView;
import com.obdato.designsystems.ui.leads.LeadFormTextInput;

/**
 * Only bind creates instances, as the constructor is private.
 */
public final class RequestATourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final DropDownFieldView dropDownFieldTextInputLayout;

  @NonNull
  public final IconTextFieldView requestATourAddDate;

  /**
   * A nested binding rather than a view; its own fields reach the confirmation section's views.
   */
  @NonNull
  public final RequestATourConfirmationBinding requestATourConfirmation;

  @NonNull
  public final Guideline requestATourDateDropDownGuideline;

  @NonNull
  public final DropDownFieldView requestATourDropDownTime;

  @NonNull
  public final TextView requestATourInstructions;

  @NonNull
  public final LeadFormTextInput requestATourLeadFormTextInput;

  @NonNull
  public final LeadFormTopSection requestATourPhotoAddressAndPrice;

  @NonNull
  public final TextView requestATourPrivacyText;

  @NonNull
  public final ScrollView requestATourScrollView;

  @NonNull
  public final DateChip requestATourSelectedDateOne;

  @NonNull
  public final DateChip requestATourSelectedDateThree;

  @NonNull
  public final DateChip requestATourSelectedDateTwo;

  @NonNull
  public final Button requestATourSubmissionButton;

  @NonNull
  public final Toolbar requestATourToolbar;

  /**
   * The three DateChip arguments come in One, Three, Two order. Being the same type, a swap would
   * still compile, so bind must pass them in exactly this order.
   */
  private RequestATourBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull DropDownFieldView dropDownFieldTextInputLayout,
      @NonNull IconTextFieldView requestATourAddDate,
      @NonNull RequestATourConfirmationBinding requestATourConfirmation,
      @NonNull Guideline requestATourDateDropDownGuideline,
      @NonNull DropDownFieldView requestATourDropDownTime,
      @NonNull TextView requestATourInstructions,
      @NonNull LeadFormTextInput requestATourLeadFormTextInput,
      @NonNull LeadFormTopSection requestATourPhotoAddressAndPrice,
      @NonNull TextView requestATourPrivacyText, @NonNull ScrollView requestATourScrollView,
      @NonNull DateChip requestATourSelectedDateOne,
      @NonNull DateChip requestATourSelectedDateThree,
      @NonNull DateChip requestATourSelectedDateTwo, @NonNull Button requestATourSubmissionButton,
      @NonNull Toolbar requestATourToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.dropDownFieldTextInputLayout = dropDownFieldTextInputLayout;
    this.requestATourAddDate = requestATourAddDate;
    this.requestATourConfirmation = requestATourConfirmation;
    this.requestATourDateDropDownGuideline = requestATourDateDropDownGuideline;
    this.requestATourDropDownTime = requestATourDropDownTime;
    this.requestATourInstructions = requestATourInstructions;
    this.requestATourLeadFormTextInput = requestATourLeadFormTextInput;
    this.requestATourPhotoAddressAndPrice = requestATourPhotoAddressAndPrice;
    this.requestATourPrivacyText = requestATourPrivacyText;
    this.requestATourScrollView = requestATourScrollView;
    this.requestATourSelectedDateOne = requestATourSelectedDateOne;
    this.requestATourSelectedDateThree = requestATourSelectedDateThree;
    this.requestATourSelectedDateTwo = requestATourSelectedDateTwo;
    this.requestATourSubmissionButton = requestATourSubmissionButton;
    this.requestATourToolbar = requestATourToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static RequestATourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestATourBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that bind gets the layout's root, since inflating with
    // attach true would return the parent instead. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.request_a_tour, parent, false);
    if (attachToParent) {
      // Because the parent was passed to inflate, the root already carries layout parameters built
      // by that parent, and addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing only the first in that order
   * is reported.
   */
  @NonNull
  public static RequestATourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still names the view that failed.
      // For example, if only the toolbar is absent, every earlier check passes and id ends as
      // request_a_tour_toolbar.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_field_text_input_layout;
      DropDownFieldView dropDownFieldTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFieldTextInputLayout == null) {
        break missingId;
      }

      id = R.id.request_a_tour_add_date;
      IconTextFieldView requestATourAddDate = ViewBindings.findChildViewById(rootView, id);
      if (requestATourAddDate == null) {
        break missingId;
      }

      id = R.id.request_a_tour_confirmation;
      // Found as a plain View and only then bound, since the nested binding needs the section's
      // own root.
      View requestATourConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (requestATourConfirmation == null) {
        break missingId;
      }
      // The nested bind checks its own six views and throws its own exception if one is absent,
      // rather than breaking out of this block.
      RequestATourConfirmationBinding binding_requestATourConfirmation = RequestATourConfirmationBinding.bind(requestATourConfirmation);

      id = R.id.request_a_tour_date_drop_down_guideline;
      Guideline requestATourDateDropDownGuideline = ViewBindings.findChildViewById(rootView, id);
      if (requestATourDateDropDownGuideline == null) {
        break missingId;
      }

      id = R.id.request_a_tour_drop_down_time;
      DropDownFieldView requestATourDropDownTime = ViewBindings.findChildViewById(rootView, id);
      if (requestATourDropDownTime == null) {
        break missingId;
      }

      id = R.id.request_a_tour_instructions;
      TextView requestATourInstructions = ViewBindings.findChildViewById(rootView, id);
      if (requestATourInstructions == null) {
        break missingId;
      }

      id = R.id.request_a_tour_lead_form_text_input;
      LeadFormTextInput requestATourLeadFormTextInput = ViewBindings.findChildViewById(rootView, id);
      if (requestATourLeadFormTextInput == null) {
        break missingId;
      }

      id = R.id.request_a_tour_photo_address_and_price;
      LeadFormTopSection requestATourPhotoAddressAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (requestATourPhotoAddressAndPrice == null) {
        break missingId;
      }

      id = R.id.request_a_tour_privacy_text;
      TextView requestATourPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (requestATourPrivacyText == null) {
        break missingId;
      }

      id = R.id.request_a_tour_scroll_view;
      ScrollView requestATourScrollView = ViewBindings.findChildViewById(rootView, id);
      if (requestATourScrollView == null) {
        break missingId;
      }

      id = R.id.request_a_tour_selected_date_one;
      DateChip requestATourSelectedDateOne = ViewBindings.findChildViewById(rootView, id);
      if (requestATourSelectedDateOne == null) {
        break missingId;
      }

      id = R.id.request_a_tour_selected_date_three;
      DateChip requestATourSelectedDateThree = ViewBindings.findChildViewById(rootView, id);
      if (requestATourSelectedDateThree == null) {
        break missingId;
      }

      id = R.id.request_a_tour_selected_date_two;
      DateChip requestATourSelectedDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (requestATourSelectedDateTwo == null) {
        break missingId;
      }

      id = R.id.request_a_tour_submission_button;
      Button requestATourSubmissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestATourSubmissionButton == null) {
        break missingId;
      }

      id = R.id.request_a_tour_toolbar;
      Toolbar requestATourToolbar = ViewBindings.findChildViewById(rootView, id);
      if (requestATourToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RequestATourBinding((ConstraintLayout) rootView, appbarLayout,
          dropDownFieldTextInputLayout, requestATourAddDate, binding_requestATourConfirmation,
          requestATourDateDropDownGuideline, requestATourDropDownTime, requestATourInstructions,
          requestATourLeadFormTextInput, requestATourPhotoAddressAndPrice, requestATourPrivacyText,
          requestATourScrollView, requestATourSelectedDateOne, requestATourSelectedDateThree,
          requestATourSelectedDateTwo, requestATourSubmissionButton, requestATourToolbar);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
