/*
 * Binds the ldp_click_pass_through_toolbar layout, a FrameLayout root containing a
 * ClickPassThroughToolbar, to typed fields. inflate builds it and delegates to bind, which needs
 * only the toolbar lookup to succeed.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.view.ClickPassThroughToolbar;
import com.belvelix.realtor.R;

public final class LdpClickPassThroughToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView; both refer to the layout root.
   */
  @NonNull
  public final FrameLayout ldpNavToolbarFrame;

  @NonNull
  public final ClickPassThroughToolbar listingDetailNavigationToolbar;

  private LdpClickPassThroughToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ldpNavToolbarFrame,
      @NonNull ClickPassThroughToolbar listingDetailNavigationToolbar) {
    this.rootView = rootView;
    this.ldpNavToolbarFrame = ldpNavToolbarFrame;
    this.listingDetailNavigationToolbar = listingDetailNavigationToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpClickPassThroughToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpClickPassThroughToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so bind always receives the inflated root; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.ldp_click_pass_through_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpClickPassThroughToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The cast runs before id is assigned, which compiles because the only break follows the
      // assignment below. A root that is not a FrameLayout throws ClassCastException here, not the
      // missing-view error.
      FrameLayout ldpNavToolbarFrame = (FrameLayout) rootView;

      id = R.id.listing_detail_navigation_toolbar;
      ClickPassThroughToolbar listingDetailNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailNavigationToolbar == null) {
        break missingId;
      }

      return new LdpClickPassThroughToolbarBinding((FrameLayout) rootView, ldpNavToolbarFrame,
          listingDetailNavigationToolbar);
    }
    // Only listing_detail_navigation_toolbar can be reported, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
