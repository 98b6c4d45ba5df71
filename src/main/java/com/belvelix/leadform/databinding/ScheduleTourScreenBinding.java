/*
 * Binds the outer schedule_tour_screen layout: a root ConstraintLayout with an AppBarLayout, a
 * Toolbar, a ScrollView, a LeadFormTopSection view and a FragmentContainerView. bind resolves
 * these five children by ID in declared order, and the inflate overloads feed it a freshly
 * inflated tree. The binding only holds references; it configures neither the toolbar nor any
 * fragment.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.leadform.R;
import com.obdato.designsystems.ui.LeadFormTopSection;

public final class ScheduleTourScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout scheduleTourAppBarLayout;

  @NonNull
  public final FragmentContainerView scheduleTourHostFragmentContainer;

  @NonNull
  public final ScrollView scheduleTourScrollView;

  @NonNull
  public final Toolbar scheduleTourToolbar;

  @NonNull
  public final LeadFormTopSection scheduleTourTopSection;

  private ScheduleTourScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout scheduleTourAppBarLayout,
      @NonNull FragmentContainerView scheduleTourHostFragmentContainer,
      @NonNull ScrollView scheduleTourScrollView, @NonNull Toolbar scheduleTourToolbar,
      @NonNull LeadFormTopSection scheduleTourTopSection) {
    this.rootView = rootView;
    this.scheduleTourAppBarLayout = scheduleTourAppBarLayout;
    this.scheduleTourHostFragmentContainer = scheduleTourHostFragmentContainer;
    this.scheduleTourScrollView = scheduleTourScrollView;
    this.scheduleTourToolbar = scheduleTourToolbar;
    this.scheduleTourTopSection = scheduleTourTopSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTourScreenBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks out to the throw with id still set. If the app bar and fragment
    // container are found but schedule_tour_scroll_view is not, the scroll view's ID is reported
    // and the toolbar and top section are never looked up.
    missingId: {
      id = R.id.schedule_tour_app_bar_layout;
      AppBarLayout scheduleTourAppBarLayout = ViewBindings.findChildViewById(view, id);
      if (scheduleTourAppBarLayout == null) {
        break missingId;
      }

      id = R.id.schedule_tour_host_fragment_container;
      // Must resolve to a FragmentContainerView; a different view type with this ID throws
      // ClassCastException here instead of the missing-view error.
      FragmentContainerView scheduleTourHostFragmentContainer = ViewBindings.findChildViewById(view, id);
      if (scheduleTourHostFragmentContainer == null) {
        break missingId;
      }

      id = R.id.schedule_tour_scroll_view;
      ScrollView scheduleTourScrollView = ViewBindings.findChildViewById(view, id);
      if (scheduleTourScrollView == null) {
        break missingId;
      }

      id = R.id.schedule_tour_toolbar;
      Toolbar scheduleTourToolbar = ViewBindings.findChildViewById(view, id);
      if (scheduleTourToolbar == null) {
        break missingId;
      }

      id = R.id.schedule_tour_top_section;
      LeadFormTopSection scheduleTourTopSection = ViewBindings.findChildViewById(view, id);
      if (scheduleTourTopSection == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the cast throws ClassCastException unless view
      // is a ConstraintLayout.
      return new ScheduleTourScreenBinding((ConstraintLayout) view, scheduleTourAppBarLayout,
          scheduleTourHostFragmentContainer, scheduleTourScrollView, scheduleTourToolbar,
          scheduleTourTopSection);
    }
    // Builds the message from the resource name of the first ID that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTourScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached anywhere; the caller must add getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTourScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.schedule_tour_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
