/*
 * Wraps the generate_notification_spinner layout, whose whole content is a single TextView that is
 * also the root. There are therefore no children to look up and no missing-view error path.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class GenerateNotificationSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GenerateNotificationSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateNotificationSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateNotificationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generate_notification_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateNotificationSpinnerBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child lookups the other bindings use. A root that
    // is not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GenerateNotificationSpinnerBinding((TextView) rootView);
  }
}
