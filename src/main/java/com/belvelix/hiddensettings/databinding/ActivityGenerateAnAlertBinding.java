/*
 * Holds typed references to the alert screen's root LinearLayout, one button, one label and two
 * spinners, found once by ID. inflate creates the layout and passes its root to bind, which looks
 * up each required child in order and fails with the name of the first ID it cannot find.
 */
package com.belvelix.hiddensettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.hiddensettings.R;

/**
 * A view binding class for the layout file R.layout.activity_generate_an_alert.
 */
public final class ActivityGenerateAnAlertBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot so callers can hand it to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forceAlertUpdates;

  @NonNull
  public final TextView selectASavedSearchText;

  @NonNull
  public final Spinner spinnerPickAListing;

  @NonNull
  public final Spinner spinnerSelectASavedSearch;

  private ActivityGenerateAnAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button forceAlertUpdates, @NonNull TextView selectASavedSearchText,
      @NonNull Spinner spinnerPickAListing, @NonNull Spinner spinnerSelectASavedSearch) {
    this.rootView = rootView;
    this.forceAlertUpdates = forceAlertUpdates;
    this.selectASavedSearchText = selectASavedSearchText;
    this.spinnerPickAListing = spinnerPickAListing;
    this.spinnerSelectASavedSearch = spinnerSelectASavedSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateAnAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout parameters from the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateAnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind receives the inflated root
    // rather than the parent; parent must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_generate_an_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateAnAlertBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so that, after a break, the error message names the exact view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block to the shared error path; only a full match
    // reaches the return.
    missingId: {
      id = R.id.force_alert_updates;
      Button forceAlertUpdates = ViewBindings.findChildViewById(rootView, id);
      if (forceAlertUpdates == null) {
        break missingId;
      }

      id = R.id.select_a_saved_search_text;
      TextView selectASavedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (selectASavedSearchText == null) {
        break missingId;
      }

      id = R.id.spinner_pick_a_listing;
      Spinner spinnerPickAListing = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPickAListing == null) {
        break missingId;
      }

      id = R.id.spinner_select_a_saved_search;
      Spinner spinnerSelectASavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectASavedSearch == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a different root type fails here with a
      // ClassCastException.
      return new ActivityGenerateAnAlertBinding((LinearLayout) rootView, forceAlertUpdates,
          selectASavedSearchText, spinnerPickAListing, spinnerSelectASavedSearch);
    }
    // Resolves the numeric ID to its resource name, such as a package-qualified id entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
