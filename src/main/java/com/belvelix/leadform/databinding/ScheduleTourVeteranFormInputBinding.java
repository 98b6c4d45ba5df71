/*
 * Binds the schedule_tour_veteran_form_input layout to typed fields. inflate expands the layout
 * and hands its root to bind. bind looks up six child views by id: an edit text, a label and an
 * input layout for email, and the same three for phone. It builds the holder only when all six are
 * found, and getRoot then returns the ConstraintLayout that bind received. If a view is missing,
 * bind stops at the first gap and throws with that view's resource name.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R;

/**
 * Instances are made only through bind, which calls the private constructor after every lookup has
 * passed its null check, so each public field holds a view.
 */
public final class ScheduleTourVeteranFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText scheduleTourEmailInput;

  @NonNull
  public final TextView scheduleTourEmailInputLabel;

  @NonNull
  public final TextInputLayout scheduleTourEmailInputLayout;

  @NonNull
  public final TextInputEditText scheduleTourPhoneInput;

  @NonNull
  public final TextView scheduleTourPhoneInputLabel;

  @NonNull
  public final TextInputLayout scheduleTourPhoneInputLayout;

  private ScheduleTourVeteranFormInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText scheduleTourEmailInput,
      @NonNull TextView scheduleTourEmailInputLabel,
      @NonNull TextInputLayout scheduleTourEmailInputLayout,
      @NonNull TextInputEditText scheduleTourPhoneInput,
      @NonNull TextView scheduleTourPhoneInputLabel,
      @NonNull TextInputLayout scheduleTourPhoneInputLayout) {
    this.rootView = rootView;
    this.scheduleTourEmailInput = scheduleTourEmailInput;
    this.scheduleTourEmailInputLabel = scheduleTourEmailInputLabel;
    this.scheduleTourEmailInputLayout = scheduleTourEmailInputLayout;
    this.scheduleTourPhoneInput = scheduleTourPhoneInput;
    this.scheduleTourPhoneInputLabel = scheduleTourPhoneInputLabel;
    this.scheduleTourPhoneInputLayout = scheduleTourPhoneInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTourVeteranFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached, so the caller must add getRoot to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourVeteranFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the layout's
    // own top view rather than the parent, which bind needs because it casts that view to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.schedule_tour_veteran_form_input, parent, false);
    // Passing parent to inflate still lets the root's layout attributes be resolved against it;
    // the attach itself happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTourVeteranFormInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break at the first null lookup leaves this labeled block and reaches the throw with id
    // still set to the failing view's id; for example, if only the phone label is absent, the
    // message names schedule_tour_phone_input_label.
    missingId: {
      id = R.id.schedule_tour_email_input;
      // Lookups run in a fixed order, email views before phone views, which decides which id is
      // reported when several views are missing.
      TextInputEditText scheduleTourEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourEmailInput == null) {
        break missingId;
      }

      id = R.id.schedule_tour_email_input_label;
      TextView scheduleTourEmailInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourEmailInputLabel == null) {
        break missingId;
      }

      id = R.id.schedule_tour_email_input_layout;
      TextInputLayout scheduleTourEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.schedule_tour_phone_input;
      TextInputEditText scheduleTourPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourPhoneInput == null) {
        break missingId;
      }

      id = R.id.schedule_tour_phone_input_label;
      TextView scheduleTourPhoneInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourPhoneInputLabel == null) {
        break missingId;
      }

      id = R.id.schedule_tour_phone_input_layout;
      TextInputLayout scheduleTourPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTourPhoneInputLayout == null) {
        break missingId;
      }

      // After all six lookups succeed, this cast throws ClassCastException if bind was handed a
      // root that is not a ConstraintLayout.
      return new ScheduleTourVeteranFormInputBinding((ConstraintLayout) rootView,
          scheduleTourEmailInput, scheduleTourEmailInputLabel, scheduleTourEmailInputLayout,
          scheduleTourPhoneInput, scheduleTourPhoneInputLabel, scheduleTourPhoneInputLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
