/*
 * Binds a popup row made of an icon and a text label under a ConstraintLayout root. Either inflate
 * overload creates the row and passes it to bind. bind finds popup_item_icon and then
 * popup_item_text, and throws a NullPointerException naming the first one that is absent.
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

public final class CommentListPopupItemDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupItemIcon;

  @NonNull
  public final TextView popupItemText;

  private CommentListPopupItemDeleteBinding(@NonNull ConstraintLayout rootView,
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
  public static CommentListPopupItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListPopupItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_list_popup_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing both ids below it. A wrong root type throws
   * ClassCastException at the final cast, not a missing-id error.
   */
  @NonNull
  public static CommentListPopupItemDeleteBinding bind(@NonNull View rootView) {
    int id;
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

      return new CommentListPopupItemDeleteBinding((ConstraintLayout) rootView, popupItemIcon,
          popupItemText);
    }
    // Example: if the icon is present but the text is not, id is R.id.popup_item_text here, and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
