/*
 * Holds the root ConstraintLayout of the rental_disclaimer layout and its two TextViews,
 * disclaimerContracted and disclaimerExpanded, so callers reach them as fields. Both inflate
 * overloads build the view tree and pass it to bind, which either finds both children and calls
 * the private constructor or throws.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class RentalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimerContracted;

  @NonNull
  public final TextView disclaimerExpanded;

  private RentalDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimerContracted, @NonNull TextView disclaimerExpanded) {
    this.rootView = rootView;
    this.disclaimerContracted = disclaimerContracted;
    this.disclaimerExpanded = disclaimerExpanded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDisclaimerBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID that
    // failed. For example, if disclaimerContracted is found but disclaimerExpanded is not, the
    // message names disclaimerExpanded's resource.
    missingId: {
      id = R.id.disclaimerContracted;
      TextView disclaimerContracted = ViewBindings.findChildViewById(view, id);
      if (disclaimerContracted == null) {
        break missingId;
      }

      id = R.id.disclaimerExpanded;
      TextView disclaimerExpanded = ViewBindings.findChildViewById(view, id);
      if (disclaimerExpanded == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is itself a ConstraintLayout.
      return new RentalDisclaimerBinding((ConstraintLayout) view, disclaimerContracted,
          disclaimerExpanded);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RentalDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, while parent can still supply layout parameters. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rental_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
