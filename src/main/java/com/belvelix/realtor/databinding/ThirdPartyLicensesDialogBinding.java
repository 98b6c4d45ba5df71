/*
 * Binds the third-party licenses dialog layout, whose root is a LinearLayout, and exposes its
 * license container, app bar and toolbar as fields. Instances come from inflate, which inflates
 * R.layout.third_party_licenses_dialog and calls bind, or from bind on an existing root.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

public final class ThirdPartyLicensesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final AppBarLayout thirdPartyTopAppbarLayout;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Private, so only bind builds an instance, after all three views are found.
   */
  private ThirdPartyLicensesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout licenseLayout, @NonNull AppBarLayout thirdPartyTopAppbarLayout,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.licenseLayout = licenseLayout;
    this.thirdPartyTopAppbarLayout = thirdPartyTopAppbarLayout;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyLicensesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyLicensesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.third_party_licenses_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyLicensesDialogBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // The three views are checked in this order, and the first absent one ends the block with its
    // id left in id.
    missingId: {
      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.third_party_top_appbar_layout;
      AppBarLayout thirdPartyTopAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyTopAppbarLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ThirdPartyLicensesDialogBinding((LinearLayout) rootView, licenseLayout,
          thirdPartyTopAppbarLayout, topToolbar);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
