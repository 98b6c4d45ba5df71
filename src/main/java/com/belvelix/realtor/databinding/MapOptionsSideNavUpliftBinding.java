/*
 * Wraps the root of map_options_side_nav_uplift, a ScrollView, and exposes no child views, so bind
 * only checks and casts the root and never looks up ids. inflate creates the tree and passes it to
 * bind.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class MapOptionsSideNavUpliftBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private MapOptionsSideNavUpliftBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOptionsSideNavUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOptionsSideNavUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.map_options_side_nav_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOptionsSideNavUpliftBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is anything but a ScrollView.
    return new MapOptionsSideNavUpliftBinding((ScrollView) rootView);
  }
}
