/*
 * Binds the notification_history_activity layout, whose root view is itself a
 * FragmentContainerView, and exposes that one view both through getRoot() and as
 * fragmentContainerView.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class NotificationHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching its children.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private NotificationHistoryActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.notification_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHistoryActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FragmentContainerView, or this cast throws ClassCastException.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new NotificationHistoryActivityBinding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
