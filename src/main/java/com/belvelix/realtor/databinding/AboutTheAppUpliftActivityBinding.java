/*
 * Binds the views of the about-the-app layout to typed fields: a LinearLayoutCompat root holding
 * an app bar, a toolbar and four RelativeLayout rows. The rows are about, accessibility, terms of
 * use and third-party licenses. The inflate overloads create the layout and pass it to bind. bind
 * looks up every child by id and builds the binding only when all six are found; otherwise it
 * throws, naming the first missing id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

public final class AboutTheAppUpliftActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * LinearLayoutCompat to fill it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout aboutRealtor;

  @NonNull
  public final RelativeLayout accessibility;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RelativeLayout termsOfUse;

  @NonNull
  public final RelativeLayout thirdPartyLicenses;

  @NonNull
  public final Toolbar topToolbar;

  private AboutTheAppUpliftActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout aboutRealtor, @NonNull RelativeLayout accessibility,
      @NonNull AppBarLayout appbarLayout, @NonNull RelativeLayout termsOfUse,
      @NonNull RelativeLayout thirdPartyLicenses, @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.aboutRealtor = aboutRealtor;
    this.accessibility = accessibility;
    this.appbarLayout = appbarLayout;
    this.termsOfUse = termsOfUse;
    this.thirdPartyLicenses = thirdPartyLicenses;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTheAppUpliftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTheAppUpliftActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view. The view is added by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.about_the_app_uplift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTheAppUpliftActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the id being checked, so after a
      // break it names the first view not found.
      id = R.id.about_realtor;
      RelativeLayout aboutRealtor = ViewBindings.findChildViewById(rootView, id);
      if (aboutRealtor == null) {
        break missingId;
      }

      id = R.id.accessibility;
      RelativeLayout accessibility = ViewBindings.findChildViewById(rootView, id);
      if (accessibility == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      RelativeLayout termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.third_party_licenses;
      RelativeLayout thirdPartyLicenses = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLicenses == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new AboutTheAppUpliftActivityBinding((LinearLayoutCompat) rootView, aboutRealtor,
          accessibility, appbarLayout, termsOfUse, thirdPartyLicenses, topToolbar);
    }
    // Turns the numeric id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
