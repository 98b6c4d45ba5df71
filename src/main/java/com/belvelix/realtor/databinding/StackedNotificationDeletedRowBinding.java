/*
 * Binds the stacked_notification_deleted_row layout: a RelativeLayout root with two TextViews,
 * delete_description_text and delete_text. Either inflate or bind yields an instance. bind throws
 * a NullPointerException naming the missing id if either text view is absent.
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

public final class StackedNotificationDeletedRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteDescriptionText;

  @NonNull
  public final TextView deleteText;

  private StackedNotificationDeletedRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteDescriptionText, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.deleteDescriptionText = deleteDescriptionText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackedNotificationDeletedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackedNotificationDeletedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachment happens only through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stacked_notification_deleted_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackedNotificationDeletedRowBinding bind(@NonNull View rootView) {
    int id;
    // deleteDescriptionText is looked up first, so if both text views are missing the message
    // names delete_description_text.
    missingId: {
      id = R.id.delete_description_text;
      TextView deleteDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (deleteDescriptionText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast is checked last: a root that is not a RelativeLayout but holds both text views
      // throws ClassCastException instead of the missing-view error.
      return new StackedNotificationDeletedRowBinding((RelativeLayout) rootView,
          deleteDescriptionText, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
