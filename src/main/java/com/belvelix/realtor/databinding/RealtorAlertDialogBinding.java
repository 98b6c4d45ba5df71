/*
 * Holds the two TextViews of the realtor_alert_dialog layout, a ConstraintLayout root with a title
 * and a body. Both inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, then delegate to bind. bind resolves the views and constructs the holder, and
 * because the fields are final, one instance reflects one tree.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class RealtorAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView realtorAlertDialogBody;

  @NonNull
  public final TextView realtorAlertDialogTitle;

  @NonNull
  public static RealtorAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtorAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of parent, so bind
    // receives the view it expects. addView below performs the attach and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.realtor_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RealtorAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView realtorAlertDialogBody, @NonNull TextView realtorAlertDialogTitle) {
    this.rootView = rootView;
    this.realtorAlertDialogBody = realtorAlertDialogBody;
    this.realtorAlertDialogTitle = realtorAlertDialogTitle;
  }

  @NonNull
  public static RealtorAlertDialogBinding bind(@NonNull View rootView) {
    // The body is looked up before the title, so when both IDs are absent the thrown message names
    // the body's resource name.
    TextView realtorAlertDialogBody = ViewBindings.findChildViewById(rootView, R.id.realtor_alert_dialog_body);
    if (realtorAlertDialogBody == null) {
      String missingId = rootView.getResources().getResourceName(R.id.realtor_alert_dialog_body);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView realtorAlertDialogTitle = ViewBindings.findChildViewById(rootView, R.id.realtor_alert_dialog_title);
    if (realtorAlertDialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.realtor_alert_dialog_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RealtorAlertDialogBinding((ConstraintLayout) rootView, realtorAlertDialogBody,
        realtorAlertDialogTitle);
  }
}
