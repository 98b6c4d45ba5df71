/*
 * Binds the my_listings_screen tree, rooted in a ConstraintLayout, to its progress indicator,
 * divider, Compose header, tab layout and view pager. inflate creates the tree from
 * R.layout.my_listings_screen and calls bind, which resolves the five children by ID in a fixed
 * order. bind then passes them, with the cast root, to the private constructor. Nothing here sets
 * content on the header, connects the tabs to the pager or changes the progress indicator. The
 * binding only holds the views.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class MyListingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomProgressBar, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomProgressBar listviewProgressIndicator;

  @NonNull
  public final View myListingsDivider;

  /**
   * ComposeView hosts Compose content inside this view tree. bind only finds it and sets nothing
   * on it.
   */
  @NonNull
  public final ComposeView myListingsHeader;

  @NonNull
  public final TabLayout myListingsTabLayout;

  @NonNull
  public final ViewPager2 myListingsViewPager;

  private MyListingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressBar listviewProgressIndicator, @NonNull View myListingsDivider,
      @NonNull ComposeView myListingsHeader, @NonNull TabLayout myListingsTabLayout,
      @NonNull ViewPager2 myListingsViewPager) {
    this.rootView = rootView;
    this.listviewProgressIndicator = listviewProgressIndicator;
    this.myListingsDivider = myListingsDivider;
    this.myListingsHeader = myListingsHeader;
    this.myListingsTabLayout = myListingsTabLayout;
    this.myListingsViewPager = myListingsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_listings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With both the tab layout and the pager missing, the message names my_listings_tab_layout,
    // since the checks stop at the first failure.
    missingId: {
      id = R.id.listview_progress_indicator;
      CustomProgressBar listviewProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listviewProgressIndicator == null) {
        break missingId;
      }

      id = R.id.my_listings_divider;
      View myListingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (myListingsDivider == null) {
        break missingId;
      }

      id = R.id.my_listings_header;
      ComposeView myListingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myListingsHeader == null) {
        break missingId;
      }

      id = R.id.my_listings_tab_layout;
      TabLayout myListingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myListingsTabLayout == null) {
        break missingId;
      }

      id = R.id.my_listings_view_pager;
      ViewPager2 myListingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myListingsViewPager == null) {
        break missingId;
      }

      // The root is cast only after all five children were found. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new MyListingsScreenBinding((ConstraintLayout) rootView, listviewProgressIndicator,
          myListingsDivider, myListingsHeader, myListingsTabLayout, myListingsViewPager);
    }
    // Turns the failing numeric ID into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
