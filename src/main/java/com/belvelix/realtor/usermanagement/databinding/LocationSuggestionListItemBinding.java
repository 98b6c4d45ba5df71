/*
 * Typed view holder for one location_suggestion_list_item row: a ConstraintLayout root holding a
 * single TextView. bind looks up the text view by id and throws, naming the id, if it is absent,
 * so a binding it returns always has both fields set.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class LocationSuggestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationItem;

  private LocationSuggestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationItem) {
    this.rootView = rootView;
    this.tvLocationItem = tvLocationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToParent false gives the row the parent's layout params
    // and leaves attaching to the caller. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R_2.layout.location_suggestion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSuggestionListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R_2.id.tv_location_item;
      TextView tvLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationItem == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new LocationSuggestionListItemBinding((ConstraintLayout) rootView, tvLocationItem);
    }
    // Only reached when tv_location_item is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
