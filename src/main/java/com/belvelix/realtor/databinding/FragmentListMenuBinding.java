/*
 * Binds the fragment_list_menu layout, whose root is a LinearLayout, to a single typed field for
 * its CustomToolbar. inflate creates the views and delegates to bind, which either finds the
 * toolbar or throws naming its id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.ui.CustomToolbar;

public final class FragmentListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar backNavigationTopToolbar;

  private FragmentListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar backNavigationTopToolbar) {
    this.rootView = rootView;
    this.backNavigationTopToolbar = backNavigationTopToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.back_navigation_top_toolbar;
      // With one required view this is the only check, so any failure reports
      // back_navigation_top_toolbar.
      CustomToolbar backNavigationTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backNavigationTopToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type raises
      // ClassCastException.
      return new FragmentListMenuBinding((LinearLayout) rootView, backNavigationTopToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
