/*
 * Holds typed references to the children of the my_listings_screen_uplift layout. inflate()
 * creates the view tree and passes it to bind(), which finds the progress bar, divider, tab layout
 * and view pager by id and fails fast if any is absent, so every public field is non-null once an
 * instance exists.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class MyListingsScreenUpliftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar listviewProgressIndicator;

  @NonNull
  public final View myListingsDivider;

  @NonNull
  public final TabLayout myListingsTabLayout;

  @NonNull
  public final ViewPager2 myListingsViewPager;

  /**
   * Private, so bind() is the only way an instance is made and every field has already passed its
   * null check.
   */
  private MyListingsScreenUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressBar listviewProgressIndicator, @NonNull View myListingsDivider,
      @NonNull TabLayout myListingsTabLayout, @NonNull ViewPager2 myListingsViewPager) {
    this.rootView = rootView;
    this.listviewProgressIndicator = listviewProgressIndicator;
    this.myListingsDivider = myListingsDivider;
    this.myListingsTabLayout = myListingsTabLayout;
    this.myListingsViewPager = myListingsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsScreenUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsScreenUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so inflate() returns the
    // layout's own root for bind(); parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.my_listings_screen_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsScreenUpliftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // id is set before each lookup, so after a break it still names the child that was not found.
    missingId: {
      id = R.id.listviewProgressIndicator;
      CustomProgressBar listviewProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listviewProgressIndicator == null) {
        break missingId;
      }

      id = R.id.myListingsDivider;
      View myListingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (myListingsDivider == null) {
        break missingId;
      }

      id = R.id.myListingsTabLayout;
      TabLayout myListingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myListingsTabLayout == null) {
        break missingId;
      }

      id = R.id.myListingsViewPager;
      ViewPager2 myListingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myListingsViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root view of another type throws
      // ClassCastException here.
      return new MyListingsScreenUpliftBinding((ConstraintLayout) rootView,
          listviewProgressIndicator, myListingsDivider, myListingsTabLayout, myListingsViewPager);
    }
    // getResourceName gives the full package:type/name form of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
