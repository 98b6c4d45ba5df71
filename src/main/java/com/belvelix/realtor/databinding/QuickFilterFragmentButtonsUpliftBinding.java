/*
 * Holds typed references to the root RelativeLayout and the single results Button of the uplift
 * button layout. Both inflate overloads pass the inflated root to bind, which either finds the
 * button below the root or throws naming its id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class QuickFilterFragmentButtonsUpliftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button quickFilterViewResultsBtn;

  private QuickFilterFragmentButtonsUpliftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button quickFilterViewResultsBtn) {
    this.rootView = rootView;
    this.quickFilterViewResultsBtn = quickFilterViewResultsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentButtonsUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentButtonsUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the inflated layout and not the
    // parent; the parent still provides layout params.
    View root = inflater.inflate(R.layout.quick_filter_fragment_buttons_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentButtonsUpliftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.quick_filter_view_results_btn;
      // The cast is to Button, so a MaterialButton or any other Button subclass under this id
      // passes.
      Button quickFilterViewResultsBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterViewResultsBtn == null) {
        break missingId;
      }

      // Only the button is checked; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new QuickFilterFragmentButtonsUpliftBinding((RelativeLayout) rootView,
          quickFilterViewResultsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
