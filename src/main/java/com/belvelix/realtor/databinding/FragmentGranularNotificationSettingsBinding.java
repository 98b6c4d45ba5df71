/*
 * Binds the fragment_granular_notification_settings layout, a ConstraintLayout root with a button,
 * a toolbar and four text views, to public fields. inflate creates the views and passes them to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves the six
 * children by id in declaration order and stops at the first one absent, throwing with that id's
 * resource name. Only a complete set reaches the private constructor.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class FragmentGranularNotificationSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor that fragments return as
   * their view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hiddenSettingsBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInappNotification;

  @NonNull
  public final TextView tvPushNotification;

  @NonNull
  public final TextView tvScreenTitle;

  private FragmentGranularNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hiddenSettingsBtn, @NonNull Toolbar toolbar, @NonNull TextView tvEmail,
      @NonNull TextView tvInappNotification, @NonNull TextView tvPushNotification,
      @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.hiddenSettingsBtn = hiddenSettingsBtn;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvInappNotification = tvInappNotification;
    this.tvPushNotification = tvPushNotification;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGranularNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGranularNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than through the inflater, so bind always
    // receives the layout root. A true flag with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_granular_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGranularNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.hiddenSettingsBtn;
      // Assigning id before each lookup is what lets the shared exit below report the right view.
      // Any new lookup added here needs the same two steps, in the same order.
      Button hiddenSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (hiddenSettingsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_inapp_notification;
      TextView tvInappNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvInappNotification == null) {
        break missingId;
      }

      id = R.id.tv_push_notification;
      TextView tvPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotification == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGranularNotificationSettingsBinding((ConstraintLayout) rootView,
          hiddenSettingsBtn, toolbar, tvEmail, tvInappNotification, tvPushNotification,
          tvScreenTitle);
    }
    // For example, if tv_inapp_notification is absent but the three earlier views exist, id still
    // holds R.id.tv_inapp_notification here, and the message ends with its resource name,
    // package:id/tv_inapp_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
