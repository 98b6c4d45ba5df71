/*
 * Gives typed access to a LinearLayoutCompat-rooted layout holding a TextView, a TabLayout and a
 * ViewPager2. The inflate overloads inflate the layout resource and pass the root to bind, which
 * resolves each child by id in order and only then constructs the binding. The class holds the
 * tabs and the pager but does not connect them to each other.
 */
package com.belvelix.ldplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belvelix.ldplib.R;

public final class FloorPlanTabsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as ViewPager2, not the ViewPager used in ActivityScrollableGalleryBinding, so adapters
   * and page callbacks attached to it must be the ViewPager2 kinds.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FloorPlanTabsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleTextView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorPlanTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorPlanTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root, not parent. Attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorPlanTabsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order L8, y9, ua. The first one that returns null breaks out with id
    // still set to it; for example, a missing ua yields a message naming ua's resource.
    missingId: {
      id = R.id.L8;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.y9;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ua;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FloorPlanTabsFragmentBinding((LinearLayoutCompat) rootView, titleTextView,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
