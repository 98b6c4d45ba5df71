/*
 * Binds the map search app bar layout, whose root is a FrameLayout, to typed references. inflate
 * builds the tree from R.layout.srp_map_search_appbar_uplift and calls bind. bind looks up five
 * children by ID and uses the root itself as srpMapSearchAppbar. A missing child raises an
 * exception naming its ID, so a returned instance has every field set.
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

import com.google.android.material.tabs.TabLayout;
import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class SrpMapSearchAppbarUpliftBinding implements ViewBinding {
  /**
   * Same object as srpMapSearchAppbar. Both are the view passed to bind, cast to FrameLayout.
   */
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
  public final TabLayout srpSearchPanelTabLayout;

  @NonNull
  public final View tabLayoutBottomSpacer;

  private SrpMapSearchAppbarUpliftBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEditText, @NonNull CustomProgressBar searchPanelCustomProgressBar,
      @NonNull FrameLayout srpMapSearchAppbar, @NonNull Toolbar srpMapSearchTopToolbar,
      @NonNull TabLayout srpSearchPanelTabLayout, @NonNull View tabLayoutBottomSpacer) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchPanelCustomProgressBar = searchPanelCustomProgressBar;
    this.srpMapSearchAppbar = srpMapSearchAppbar;
    this.srpMapSearchTopToolbar = srpMapSearchTopToolbar;
    this.srpSearchPanelTabLayout = srpSearchPanelTabLayout;
    this.tabLayoutBottomSpacer = tabLayoutBottomSpacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrpMapSearchAppbarUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true.
   * parent must then be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static SrpMapSearchAppbarUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.srp_map_search_appbar_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the edit text, then the progress bar, then the toolbar, tab layout and spacer.
   * The first missing one in that order is the one reported.
   */
  @NonNull
  public static SrpMapSearchAppbarUpliftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_panel_custom_progress_bar;
      CustomProgressBar searchPanelCustomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelCustomProgressBar == null) {
        break missingId;
      }

      // The root cast sits between lookups. A non-FrameLayout root passes the first two checks and
      // then fails here with ClassCastException, before the toolbar is ever checked. No ID lookup
      // is needed, since the root is never matched by findChildViewById's search of its children.
      FrameLayout srpMapSearchAppbar = (FrameLayout) rootView;

      id = R.id.srp_map_search_top_toolbar;
      Toolbar srpMapSearchTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (srpMapSearchTopToolbar == null) {
        break missingId;
      }

      id = R.id.srp_search_panel_tab_layout;
      TabLayout srpSearchPanelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (srpSearchPanelTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_bottom_spacer;
      View tabLayoutBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBottomSpacer == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so each argument satisfies its @NonNull annotation. The
      // root is passed twice, as rootView and as srpMapSearchAppbar.
      return new SrpMapSearchAppbarUpliftBinding((FrameLayout) rootView, searchEditText,
          searchPanelCustomProgressBar, srpMapSearchAppbar, srpMapSearchTopToolbar,
          srpSearchPanelTabLayout, tabLayoutBottomSpacer);
    }
    // id keeps the value set just before the failing lookup. The cast above never changes id, so
    // it cannot be misreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
