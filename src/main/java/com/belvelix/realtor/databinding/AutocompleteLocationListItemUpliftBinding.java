/*
 * Binds a list row whose root is a RelativeLayout holding two TextViews, label and location. bind
 * takes the root as content through a cast, then finds the two text views by id. It throws a
 * NullPointerException naming the first of them that is missing.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class AutocompleteLocationListItemUpliftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and getRoot. It comes from the cast in bind, not from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView location;

  private AutocompleteLocationListItemUpliftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView label, @NonNull TextView location) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
    this.location = location;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteLocationListItemUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteLocationListItemUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the row for parent without attaching it.
    // Attaching, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.autocomplete_location_list_item_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteLocationListItemUpliftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before id is set, so a bad root never produces a missing-id
      // message.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as content, so both fields refer to the same
      // view.
      return new AutocompleteLocationListItemUpliftBinding((RelativeLayout) rootView, content,
          label, location);
    }
    // Example: if label is found but location is not, id is R.id.location when the break happens,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
