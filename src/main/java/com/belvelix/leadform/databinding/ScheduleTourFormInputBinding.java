/*
 * Binds the schedule_tour_form_input layout. Its root ConstraintLayout holds several texts (a
 * reach-you description, a phone input title, a tour time summary and a scheduleTourTcpa text), a
 * separator, a nested ConstraintLayout, and a request-tour Button, FrameLayout and ProgressBar.
 * bind checks nine IDs in a fixed order. It either returns a binding holding all nine or throws
 * for the first one that is absent. Both inflate overloads end in bind.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class ScheduleTourFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View formInputSeparator;

  @NonNull
  public final TextView howCanWeReachYouDesc;

  @NonNull
  public final TextView phoneInputTitle;

  @NonNull
  public final Button requestTourButton;

  @NonNull
  public final FrameLayout requestTourButtonContainer;

  @NonNull
  public final ProgressBar requestTourButtonProgress;

  /**
   * A child found by its own ID and distinct from rootView, because the lookup in bind never
   * returns the view it searches from.
   */
  @NonNull
  public final ConstraintLayout scheduleTourFormInputLayout;

  @NonNull
  public final TextView scheduleTourTcpa;

  @NonNull
  public final TextView tourTimeSummary;

  private ScheduleTourFormInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View formInputSeparator, @NonNull TextView howCanWeReachYouDesc,
      @NonNull TextView phoneInputTitle, @NonNull Button requestTourButton,
      @NonNull FrameLayout requestTourButtonContainer,
      @NonNull ProgressBar requestTourButtonProgress,
      @NonNull ConstraintLayout scheduleTourFormInputLayout, @NonNull TextView scheduleTourTcpa,
      @NonNull TextView tourTimeSummary) {
    this.rootView = rootView;
    this.formInputSeparator = formInputSeparator;
    this.howCanWeReachYouDesc = howCanWeReachYouDesc;
    this.phoneInputTitle = phoneInputTitle;
    this.requestTourButton = requestTourButton;
    this.requestTourButtonContainer = requestTourButtonContainer;
    this.requestTourButtonProgress = requestTourButtonProgress;
    this.scheduleTourFormInputLayout = scheduleTourFormInputLayout;
    this.scheduleTourTcpa = scheduleTourTcpa;
    this.tourTimeSummary = tourTimeSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTourFormInputBinding bind(@NonNull View view) {
    int id;
    // On any null result control breaks out to the throw with id still set, so the exception names
    // exactly one missing view. When request_tour_button and tour_time_summary are both missing,
    // request_tour_button is the one reported.
    missingId: {
      id = R.id.form_input_separator;
      View formInputSeparator = ViewBindings.findChildViewById(view, id);
      if (formInputSeparator == null) {
        break missingId;
      }

      id = R.id.how_can_we_reach_you_desc;
      TextView howCanWeReachYouDesc = ViewBindings.findChildViewById(view, id);
      if (howCanWeReachYouDesc == null) {
        break missingId;
      }

      id = R.id.phone_input_title;
      TextView phoneInputTitle = ViewBindings.findChildViewById(view, id);
      if (phoneInputTitle == null) {
        break missingId;
      }

      id = R.id.request_tour_button;
      Button requestTourButton = ViewBindings.findChildViewById(view, id);
      if (requestTourButton == null) {
        break missingId;
      }

      id = R.id.request_tour_button_container;
      FrameLayout requestTourButtonContainer = ViewBindings.findChildViewById(view, id);
      if (requestTourButtonContainer == null) {
        break missingId;
      }

      id = R.id.request_tour_button_progress;
      ProgressBar requestTourButtonProgress = ViewBindings.findChildViewById(view, id);
      if (requestTourButtonProgress == null) {
        break missingId;
      }

      id = R.id.schedule_tour_form_input_layout;
      // Must be a ConstraintLayout below view. A view of another type carrying this ID fails the
      // implicit cast with ClassCastException rather than reaching the missing-view error.
      ConstraintLayout scheduleTourFormInputLayout = ViewBindings.findChildViewById(view, id);
      if (scheduleTourFormInputLayout == null) {
        break missingId;
      }

      id = R.id.schedule_tour_tcpa;
      TextView scheduleTourTcpa = ViewBindings.findChildViewById(view, id);
      if (scheduleTourTcpa == null) {
        break missingId;
      }

      id = R.id.tour_time_summary;
      TextView tourTimeSummary = ViewBindings.findChildViewById(view, id);
      if (tourTimeSummary == null) {
        break missingId;
      }

      // Only reached after all nine views were found. The cast requires the bound view to be the
      // layout's ConstraintLayout root.
      return new ScheduleTourFormInputBinding((ConstraintLayout) view, formInputSeparator,
          howCanWeReachYouDesc, phoneInputTitle, requestTourButton, requestTourButtonContainer,
          requestTourButtonProgress, scheduleTourFormInputLayout, scheduleTourTcpa,
          tourTimeSummary);
    }
    // Turns the failing integer ID into its package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTourFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourFormInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent. The addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_tour_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
