/*
 * Binds the views of the activity_remote_config_menu layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up eight required child views
 * by id and passes them, with the root, to the private constructor. bind stops at the first id it
 * cannot find, in the order the lookups are written, and throws a NullPointerException naming that
 * id instead of returning a partly filled binding. Callers reach each view through the public
 * final fields, and getRoot gives the RelativeLayout to place on screen.
 */
package com.belvelix.hiddensettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.hiddensettings.R;

public final class ActivityRemoteConfigMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button reset;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final AppBarLayout topAppbarLayout;

  @NonNull
  public final Toolbar topToolbar;

  private ActivityRemoteConfigMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull LinearLayout buttonBar, @NonNull RecyclerView listView, @NonNull Button ok,
      @NonNull Button reset, @NonNull SearchView searchBar, @NonNull AppBarLayout topAppbarLayout,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.add = add;
    this.buttonBar = buttonBar;
    this.listView = listView;
    this.ok = ok;
    this.reset = reset;
    this.searchBar = searchBar;
    this.topAppbarLayout = topAppbarLayout;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteConfigMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteConfigMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // leaves attaching to the separate step below.
    View root = inflater.inflate(R.layout.activity_remote_config_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteConfigMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run in this order and the first miss wins: if add is found but button_bar is not, the
    // break jumps past the constructor with id still set to R.id.button_bar, and that is the name
    // reported.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.top_appbar_layout;
      AppBarLayout topAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityRemoteConfigMenuBinding((RelativeLayout) rootView, add, buttonBar,
          listView, ok, reset, searchBar, topAppbarLayout, topToolbar);
    }
    // getResourceName turns the stored int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
