/*
 * Holds typed references to the root RelativeLayout and the three MaterialButtons of the quick
 * filter button layout. Both inflate overloads end in bind. bind looks each button up below the
 * root in a fixed order, then either builds the holder or throws naming the first id it could not
 * find.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvelix.realtor.R;

public final class QuickFilterFragmentButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton quickFilterCancelBtn;

  @NonNull
  public final MaterialButton quickFilterResetBtn;

  @NonNull
  public final MaterialButton quickFilterViewResultsBtn;

  private QuickFilterFragmentButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton quickFilterCancelBtn, @NonNull MaterialButton quickFilterResetBtn,
      @NonNull MaterialButton quickFilterViewResultsBtn) {
    this.rootView = rootView;
    this.quickFilterCancelBtn = quickFilterCancelBtn;
    this.quickFilterResetBtn = quickFilterResetBtn;
    this.quickFilterViewResultsBtn = quickFilterViewResultsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // inflated layout; here the parent only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.quick_filter_fragment_buttons, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.quick_filter_cancel_btn;
      // If the view found under this id is not a MaterialButton, the cast throws
      // ClassCastException instead of the missing-view error.
      MaterialButton quickFilterCancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      id = R.id.quick_filter_reset_btn;
      MaterialButton quickFilterResetBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterResetBtn == null) {
        break missingId;
      }

      id = R.id.quick_filter_view_results_btn;
      MaterialButton quickFilterViewResultsBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterViewResultsBtn == null) {
        break missingId;
      }

      return new QuickFilterFragmentButtonsBinding((RelativeLayout) rootView, quickFilterCancelBtn,
          quickFilterResetBtn, quickFilterViewResultsBtn);
    }
    // For example, if only the reset button is absent, the message ends in
    // id/quick_filter_reset_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
