/*
 * Binds R.layout.saved_search_popup_item_delete_uplift, whose ConstraintLayout root holds an icon
 * and a text view. inflate creates the layout and passes its root to bind, which looks up both
 * children and only then builds the binding, so neither field is ever null. The lookups and error
 * path match SavedSearchPopupItemShareUpliftBinding, and the two differ only in name and inflated
 * layout.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SavedSearchPopupItemDeleteUpliftBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupItemIcon;

  @NonNull
  public final TextView popupItemText;

  private SavedSearchPopupItemDeleteUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popupItemIcon, @NonNull TextView popupItemText) {
    this.rootView = rootView;
    this.popupItemIcon = popupItemIcon;
    this.popupItemText = popupItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSearchPopupItemDeleteUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchPopupItemDeleteUpliftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container;
    // addView below does the attaching, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.saved_search_popup_item_delete_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchPopupItemDeleteUpliftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The icon is checked before the text, so if both are missing the exception names
    // popup_item_icon.
    missingId: {
      id = R.id.popup_item_icon;
      ImageView popupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupItemIcon == null) {
        break missingId;
      }

      id = R.id.popup_item_text;
      TextView popupItemText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemText == null) {
        break missingId;
      }

      return new SavedSearchPopupItemDeleteUpliftBinding((ConstraintLayout) rootView, popupItemIcon,
          popupItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
