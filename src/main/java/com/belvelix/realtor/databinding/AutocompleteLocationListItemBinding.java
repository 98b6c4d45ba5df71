/*
 * Binds the autocomplete_location_list_item layout, whose RelativeLayout root also serves as the
 * content field, plus an IconTextView and a TextView found beneath it. bind casts the root, then
 * looks up icon_view and location in that order, throwing a NullPointerException that names the
 * first missing id. inflate only creates the views and defers to bind.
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

import com.joanzapata.iconify.widget.IconTextView;
import com.belvelix.realtor.R;

public final class AutocompleteLocationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, cast again in bind; content and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final IconTextView iconView;

  @NonNull
  public final TextView location;

  private AutocompleteLocationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull IconTextView iconView, @NonNull TextView location) {
    this.rootView = rootView;
    this.content = content;
    this.iconView = iconView;
    this.location = location;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the root still gets parent's layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.autocomplete_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteLocationListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The cast comes before any id lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.icon_view;
      IconTextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      return new AutocompleteLocationListItemBinding((RelativeLayout) rootView, content, iconView,
          location);
    }
    // Example: a layout lacking location leaves id at R.id.location, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
