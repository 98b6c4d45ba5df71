/*
 * Binds the inflated fragment_granular_inapp_notification_settings layout to typed fields: a
 * ConstraintLayout root holding four checkboxes, a toolbar, and title and subtitle text views.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. It either
 * builds the binding or throws, naming the first id it did not find. Callers either inflate fresh
 * views or call bind on a root they already have, then read the public fields, which are final and
 * set once.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class FragmentGranularInappNotificationSettingsBinding implements ViewBinding {
  /**
   * The layout's top view. bind requires it to be a ConstraintLayout, and getRoot returns it so a
   * fragment can hand it back as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbNewListings;

  @NonNull
  public final AppCompatCheckBox cbOpenHouses;

  @NonNull
  public final AppCompatCheckBox cbPriceChanges;

  @NonNull
  public final AppCompatCheckBox cbStatusChanges;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that all seven child
   * views are present.
   */
  private FragmentGranularInappNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbNewListings, @NonNull AppCompatCheckBox cbOpenHouses,
      @NonNull AppCompatCheckBox cbPriceChanges, @NonNull AppCompatCheckBox cbStatusChanges,
      @NonNull Toolbar toolbar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNewListings = cbNewListings;
    this.cbOpenHouses = cbOpenHouses;
    this.cbPriceChanges = cbPriceChanges;
    this.cbStatusChanges = cbStatusChanges;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGranularInappNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGranularInappNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // always false. Attaching by hand means the returned view is the layout's own root, not the
    // parent. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_granular_inapp_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGranularInappNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cb_newListings;
      // findChildViewById searches under the root, not the root itself, and returns null if the
      // root is not a ViewGroup. In that case this first check fails and cb_newListings is
      // reported. The checks run in field order, so if both cb_newListings and cb_open_houses are
      // missing, only cb_newListings is named.
      AppCompatCheckBox cbNewListings = ViewBindings.findChildViewById(rootView, id);
      if (cbNewListings == null) {
        break missingId;
      }

      id = R.id.cb_open_houses;
      AppCompatCheckBox cbOpenHouses = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenHouses == null) {
        break missingId;
      }

      id = R.id.cb_price_changes;
      AppCompatCheckBox cbPriceChanges = ViewBindings.findChildViewById(rootView, id);
      if (cbPriceChanges == null) {
        break missingId;
      }

      id = R.id.cb_status_changes;
      AppCompatCheckBox cbStatusChanges = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusChanges == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new FragmentGranularInappNotificationSettingsBinding((ConstraintLayout) rootView,
          cbNewListings, cbOpenHouses, cbPriceChanges, cbStatusChanges, toolbar, tvSubtitle,
          tvTitle);
    }
    // If cb_price_changes was the first view missing, id still holds R.id.cb_price_changes here,
    // and getResourceName gives a name of the form package:id/cb_price_changes for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
