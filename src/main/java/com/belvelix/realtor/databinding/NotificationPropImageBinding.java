/*
 * Binds the three CardViews and three ImageViews of the notification_prop_image layout. Here
 * inflate adds the layout's views straight into a required parent and then binds against that
 * parent, so getRoot returns the parent; no inflate overload works without one. bind requires all
 * six views and throws NullPointerException naming the first one it cannot find.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class NotificationPropImageBinding {
  /**
   * Typed as plain View because bind accepts any view and stores it uncast; when reached through
   * inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardViewBack;

  @NonNull
  public final CardView cardViewCenter;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final ImageView notificationBackView;

  @NonNull
  public final ImageView notificationCenterImageView;

  @NonNull
  public final ImageView notificationImageView;

  private NotificationPropImageBinding(@NonNull View rootView, @NonNull CardView cardViewBack,
      @NonNull CardView cardViewCenter, @NonNull CardView cardViewTop,
      @NonNull ImageView notificationBackView, @NonNull ImageView notificationCenterImageView,
      @NonNull ImageView notificationImageView) {
    this.rootView = rootView;
    this.cardViewBack = cardViewBack;
    this.cardViewCenter = cardViewCenter;
    this.cardViewTop = cardViewTop;
    this.notificationBackView = notificationBackView;
    this.notificationCenterImageView = notificationCenterImageView;
    this.notificationImageView = notificationImageView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPropImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order; with cardViewTop absent, id stays at R.id.cardViewTop and the three
      // image lookups are skipped.
      id = R.id.cardViewBack;
      CardView cardViewBack = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBack == null) {
        break missingId;
      }

      id = R.id.cardViewCenter;
      CardView cardViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCenter == null) {
        break missingId;
      }

      id = R.id.cardViewTop;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.notification_back_view;
      ImageView notificationBackView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackView == null) {
        break missingId;
      }

      id = R.id.notification_center_image_view;
      ImageView notificationCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCenterImageView == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      return new NotificationPropImageBinding(rootView, cardViewBack, cardViewCenter, cardViewTop, notificationBackView, notificationCenterImageView, notificationImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationPropImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with the message parent before inflation starts, rather than
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes the layout's views children of parent, and bind is then
    // given parent itself, so parent is what bind searches and stores.
    inflater.inflate(R.layout.notification_prop_image, parent);
    return bind(parent);
  }
}
