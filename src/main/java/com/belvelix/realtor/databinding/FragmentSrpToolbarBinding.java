/*
 * Provides typed references into the fragment_srp_toolbar layout: a Toolbar, a plain View, an
 * AppBarLayout, a CustomProgressBar, and the ConstraintLayout root exposed a second time as
 * toolbarFragmentParentLayout. inflate builds the layout and passes its root to bind. bind finds
 * the four children in order, throws on the first absent one, and otherwise constructs the
 * binding.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class FragmentSrpToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar srpMapToolbar;

  /**
   * This is typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View toolbarFragmentAppBarBottomBorderList;

  @NonNull
  public final AppBarLayout toolbarFragmentAppBarLayout;

  @NonNull
  public final CustomProgressBar toolbarFragmentCustomProgressBar;

  /**
   * This refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toolbarFragmentParentLayout;

  private FragmentSrpToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar srpMapToolbar, @NonNull View toolbarFragmentAppBarBottomBorderList,
      @NonNull AppBarLayout toolbarFragmentAppBarLayout,
      @NonNull CustomProgressBar toolbarFragmentCustomProgressBar,
      @NonNull ConstraintLayout toolbarFragmentParentLayout) {
    this.rootView = rootView;
    this.srpMapToolbar = srpMapToolbar;
    this.toolbarFragmentAppBarBottomBorderList = toolbarFragmentAppBarBottomBorderList;
    this.toolbarFragmentAppBarLayout = toolbarFragmentAppBarLayout;
    this.toolbarFragmentCustomProgressBar = toolbarFragmentCustomProgressBar;
    this.toolbarFragmentParentLayout = toolbarFragmentParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrpToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrpToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_srp_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrpToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run toolbar, border view, app bar, then progress bar. A layout missing both the app
    // bar and the progress bar reports toolbar_fragment_app_bar_layout.
    missingId: {
      id = R.id.srp_map_toolbar;
      Toolbar srpMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (srpMapToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_app_bar_bottom_border_list;
      // Because the declared type is View, any view with this id satisfies the lookup; only
      // absence causes the break.
      View toolbarFragmentAppBarBottomBorderList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAppBarBottomBorderList == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_app_bar_layout;
      AppBarLayout toolbarFragmentAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_custom_progress_bar;
      CustomProgressBar toolbarFragmentCustomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentCustomProgressBar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field is taken by casting the root
      // instead. This step has no null check and cannot break out.
      ConstraintLayout toolbarFragmentParentLayout = (ConstraintLayout) rootView;

      return new FragmentSrpToolbarBinding((ConstraintLayout) rootView, srpMapToolbar,
          toolbarFragmentAppBarBottomBorderList, toolbarFragmentAppBarLayout,
          toolbarFragmentCustomProgressBar, toolbarFragmentParentLayout);
    }
    // The thrown message joins the fixed prefix with the resource name for id, for example one
    // ending in id/srp_map_toolbar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
