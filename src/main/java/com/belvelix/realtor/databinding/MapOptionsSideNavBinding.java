/*
 * View binding for the map_options_side_nav layout, whose ScrollView root is its only field.
 * inflate() always inflates without attaching, adds the view to parent only when attachToParent is
 * true, then passes it to bind(). bind() casts the root to ScrollView, so a root of another class
 * throws ClassCastException.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class MapOptionsSideNavBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private MapOptionsSideNavBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOptionsSideNavBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MapOptionsSideNavBinding((ScrollView) rootView);
  }

  @NonNull
  public static MapOptionsSideNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOptionsSideNavBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_options_side_nav, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
