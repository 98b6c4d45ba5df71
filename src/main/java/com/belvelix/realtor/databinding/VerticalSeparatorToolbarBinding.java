/*
 * Binds a layout that has no views with ids, so the binding holds only its LinearLayout root;
 * inflate inflates R.layout.vertical_separator_toolbar and hands the result to bind.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class VerticalSeparatorToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VerticalSeparatorToolbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSeparatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSeparatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vertical_separator_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSeparatorToolbarBinding bind(@NonNull View rootView) {
    // Without any id lookups, this explicit check is what turns a null rootView into a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so binding fails only on null input or a root that is not a
    // LinearLayout.
    return new VerticalSeparatorToolbarBinding((LinearLayout) rootView);
  }
}
