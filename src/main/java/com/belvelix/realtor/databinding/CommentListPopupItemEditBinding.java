/*
 * Gives typed access to the views of the comment_list_popup_item_edit layout: a ConstraintLayout
 * root holding an ImageView and a TextView. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each child by ID and builds the instance, or throws naming the first ID
 * it could not find.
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

public final class CommentListPopupItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupItemIcon;

  @NonNull
  public final TextView popupItemText;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once built.
   */
  private CommentListPopupItemEditBinding(@NonNull ConstraintLayout rootView,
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
  public static CommentListPopupItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListPopupItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; it is added
    // afterwards only on request, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_list_popup_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListPopupItemEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new CommentListPopupItemEditBinding((ConstraintLayout) rootView, popupItemIcon,
          popupItemText);
    }
    // id still holds the lookup that failed, for example popup_item_text when only the text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
