/*
 * Binds the srp_map_search_appbar layout, a FrameLayout root that is also exposed as
 * srpMapSearchAppbar and contains a search EditText, a CustomProgressBar and a Toolbar. inflate
 * builds the tree, attaches it on request and hands it to bind. bind resolves the three children
 * by ID in a fixed order and assembles the holder. Each field is final, so an instance describes
 * exactly one inflated tree.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class SrpMapSearchAppbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final CustomProgressBar searchPanelCustomProgressBar;

  @NonNull
  public final FrameLayout srpMapSearchAppbar;

  @NonNull
  public final Toolbar srpMapSearchTopToolbar;

  @NonNull
  public static SrpMapSearchAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpMapSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the FrameLayout root is returned for bind instead of parent. addView
    // below attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.srp_map_search_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private SrpMapSearchAppbarBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEditText, @NonNull CustomProgressBar searchPanelCustomProgressBar,
      @NonNull FrameLayout srpMapSearchAppbar, @NonNull Toolbar srpMapSearchTopToolbar) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchPanelCustomProgressBar = searchPanelCustomProgressBar;
    this.srpMapSearchAppbar = srpMapSearchAppbar;
    this.srpMapSearchTopToolbar = srpMapSearchTopToolbar;
  }

  @NonNull
  public static SrpMapSearchAppbarBinding bind(@NonNull View rootView) {
    // Children are resolved in the order edit text, progress bar, toolbar, and the first absent
    // one stops binding. If the progress bar and toolbar are both missing, the message names only
    // the progress bar's ID.
    EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
    if (searchEditText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_edit_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CustomProgressBar searchPanelCustomProgressBar = ViewBindings.findChildViewById(rootView, R.id.search_panel_custom_progress_bar);
    if (searchPanelCustomProgressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_panel_custom_progress_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is cast to FrameLayout for this field, so a root of another type throws
    // ClassCastException, but only after the two lookups above succeed.
    FrameLayout srpMapSearchAppbar = (FrameLayout) rootView;

    Toolbar srpMapSearchTopToolbar = ViewBindings.findChildViewById(rootView, R.id.srp_map_search_top_toolbar);
    if (srpMapSearchTopToolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srp_map_search_top_toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SrpMapSearchAppbarBinding((FrameLayout) rootView, searchEditText,
        searchPanelCustomProgressBar, srpMapSearchAppbar, srpMapSearchTopToolbar);
  }
}
