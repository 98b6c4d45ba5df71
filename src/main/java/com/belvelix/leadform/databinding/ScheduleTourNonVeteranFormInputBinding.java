/*
 * Binds the schedule_tour_non_veteran_form_input layout: a root ConstraintLayout holding a
 * TabLayout toggle group, a TextInputLayout and a TextInputEditText for the phone number. bind
 * resolves these three by ID and throws for the first one it cannot find; both inflate overloads
 * pass their freshly inflated tree to bind.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R;

public final class ScheduleTourNonVeteranFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout phoneInputToggleGroup;

  @NonNull
  public final TextInputEditText scheduleTourPhoneInput;

  @NonNull
  public final TextInputLayout scheduleTourPhoneInputLayout;

  private ScheduleTourNonVeteranFormInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout phoneInputToggleGroup,
      @NonNull TextInputEditText scheduleTourPhoneInput,
      @NonNull TextInputLayout scheduleTourPhoneInputLayout) {
    this.rootView = rootView;
    this.phoneInputToggleGroup = phoneInputToggleGroup;
    this.scheduleTourPhoneInput = scheduleTourPhoneInput;
    this.scheduleTourPhoneInputLayout = scheduleTourPhoneInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTourNonVeteranFormInputBinding bind(@NonNull View view) {
    int id;
    // Control leaves this block early on the first null lookup, with id naming the view that was
    // not found. If the toggle group is found but schedule_tour_phone_input is missing, that
    // input's ID appears in the exception.
    missingId: {
      id = R.id.phone_input_toggle_group;
      TabLayout phoneInputToggleGroup = ViewBindings.findChildViewById(view, id);
      if (phoneInputToggleGroup == null) {
        break missingId;
      }

      id = R.id.schedule_tour_phone_input;
      // The edit text and its TextInputLayout are located independently by their own IDs, each
      // searched from view.
      TextInputEditText scheduleTourPhoneInput = ViewBindings.findChildViewById(view, id);
      if (scheduleTourPhoneInput == null) {
        break missingId;
      }

      id = R.id.schedule_tour_phone_input_layout;
      TextInputLayout scheduleTourPhoneInputLayout = ViewBindings.findChildViewById(view, id);
      if (scheduleTourPhoneInputLayout == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ScheduleTourNonVeteranFormInputBinding((ConstraintLayout) view,
          phoneInputToggleGroup, scheduleTourPhoneInput, scheduleTourPhoneInputLayout);
    }
    // Converts the failing ID into its full resource name for the error message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTourNonVeteranFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller is responsible for placing getRoot() in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourNonVeteranFormInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root, and the manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_tour_non_veteran_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
