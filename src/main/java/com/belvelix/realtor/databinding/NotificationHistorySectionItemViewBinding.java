/*
 * Binds the notification_history_section_item_view layout, exposing its root as a ConstraintLayout
 * and one required TextView, sectionTitle. Both inflate overloads inflate the layout unattached,
 * add it to the parent only on request, and end in bind.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class NotificationHistorySectionItemViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  private NotificationHistorySectionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHistorySectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHistorySectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_history_section_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes
      // false, so its null parent is never dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHistorySectionItemViewBinding bind(@NonNull View rootView) {
    // With a single required view the lookup needs no labelled block; a missing sectionTitle
    // throws at once, naming R.id.sectionTitle by its resource name.
    int id = R.id.sectionTitle;
    TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (sectionTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new NotificationHistorySectionItemViewBinding((ConstraintLayout) rootView, sectionTitle);
  }
}
