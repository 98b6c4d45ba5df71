/*
 * Binds one inflated layout hierarchy to typed, final view references, so callers reach its views
 * without repeated lookups. Either inflate overload inflates the layout resource and hands the
 * root to bind. bind looks up each required child by resource id in a fixed order and builds the
 * instance only when all are found. The root, returned by getRoot, is the same object stored as
 * containerLayout. A missing view stops binding with an exception that names the absent id.
 */
package com.belvelix.ldplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvelix.ldplib.R;

/**
 * Every field is final and is set once through bind, so an instance cannot be pointed at a
 * different hierarchy after construction.
 */
public final class ActivityScrollableGalleryBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is held privately, returned by getRoot, and also published as
   * containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton fourthImageButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppBarLayout secondAppBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, and only after it has found every view. The argument
   * order must match the call in bind: several parameters share a type, so a swap would compile
   * but bind the wrong views.
   */
  private ActivityScrollableGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull Button primaryButton,
      @NonNull ConstraintLayout secondaryLayout, @NonNull ImageButton firstImageButton,
      @NonNull ImageButton secondImageButton, @NonNull Button thirdButton,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageButton thirdImageButton, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton fourthImageButton, @NonNull ConstraintLayout footerLayout,
      @NonNull AppBarLayout secondAppBarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.containerLayout = containerLayout;
    this.primaryButton = primaryButton;
    this.secondaryLayout = secondaryLayout;
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.thirdImageButton = thirdImageButton;
    this.recyclerView = recyclerView;
    this.fourthImageButton = fourthImageButton;
    this.footerLayout = footerLayout;
    this.secondAppBarLayout = secondAppBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static ActivityScrollableGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns the
   * layout root rather than parent. The root is then added to parent by hand, which requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityScrollableGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollableGalleryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup assigns id first, then breaks out on null; reaching the return means every
    // lookup succeeded. For example, if the view for R.id.A2 is absent, the searches for e0, O0
    // and z2 have already passed, id is A2 at the break, and the exception names that resource.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.O0;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException, after the first two lookups have already run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.z2;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.A2;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = R.id.R2;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = R.id.C4;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.y4;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.k5;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.R5;
      ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageButton == null) {
        break missingId;
      }

      id = R.id.F7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.P8;
      ImageButton fourthImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageButton == null) {
        break missingId;
      }

      id = R.id.p9;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.x9;
      AppBarLayout secondAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondAppBarLayout == null) {
        break missingId;
      }

      id = R.id.ra;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityScrollableGalleryBinding((ConstraintLayout) rootView, appBarLayout,
          tabLayout, containerLayout, primaryButton, secondaryLayout, firstImageButton,
          secondImageButton, thirdButton, toolbar, coordinatorLayout, thirdImageButton, recyclerView,
          fourthImageButton, footerLayout, secondAppBarLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
