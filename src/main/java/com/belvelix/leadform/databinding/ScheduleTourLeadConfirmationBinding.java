/*
 * Binds the schedule_tour_lead_confirmation layout: a root ConstraintLayout with a confirmation
 * title and text, a separator, a tour time summary, and a return-to-listing Button. inflate builds
 * the tree and bind resolves the five children by ID in declaration order, building the binding
 * only if all are present and otherwise throwing with the missing ID's name.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class ScheduleTourLeadConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leadConfirmationText;

  @NonNull
  public final TextView leadConfirmationTitle;

  @NonNull
  public final View leadSubmissionSeparator;

  @NonNull
  public final Button returnToListingButton;

  /**
   * Uses the same tour_time_summary ID as ScheduleTourFormInputBinding. Each binding searches only
   * below its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView tourTimeSummary;

  private ScheduleTourLeadConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leadConfirmationText, @NonNull TextView leadConfirmationTitle,
      @NonNull View leadSubmissionSeparator, @NonNull Button returnToListingButton,
      @NonNull TextView tourTimeSummary) {
    this.rootView = rootView;
    this.leadConfirmationText = leadConfirmationText;
    this.leadConfirmationTitle = leadConfirmationTitle;
    this.leadSubmissionSeparator = leadSubmissionSeparator;
    this.returnToListingButton = returnToListingButton;
    this.tourTimeSummary = tourTimeSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTourLeadConfirmationBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks to the throw with id still holding the ID that failed. For example, if
    // lead_confirmation_text exists but lead_confirmation_title does not, the title's resource
    // name is reported and no further lookups run.
    missingId: {
      id = R.id.lead_confirmation_text;
      TextView leadConfirmationText = ViewBindings.findChildViewById(view, id);
      if (leadConfirmationText == null) {
        break missingId;
      }

      id = R.id.lead_confirmation_title;
      TextView leadConfirmationTitle = ViewBindings.findChildViewById(view, id);
      if (leadConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.lead_submission_separator;
      View leadSubmissionSeparator = ViewBindings.findChildViewById(view, id);
      if (leadSubmissionSeparator == null) {
        break missingId;
      }

      id = R.id.return_to_listing_button;
      Button returnToListingButton = ViewBindings.findChildViewById(view, id);
      if (returnToListingButton == null) {
        break missingId;
      }

      id = R.id.tour_time_summary;
      TextView tourTimeSummary = ViewBindings.findChildViewById(view, id);
      if (tourTimeSummary == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast throws ClassCastException if the bound view
      // is not a ConstraintLayout.
      return new ScheduleTourLeadConfirmationBinding((ConstraintLayout) view, leadConfirmationText,
          leadConfirmationTitle, leadSubmissionSeparator, returnToListingButton, tourTimeSummary);
    }
    // Resolves the failing ID to its package:type/entry resource name so the message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTourLeadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourLeadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches manually,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_tour_lead_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
