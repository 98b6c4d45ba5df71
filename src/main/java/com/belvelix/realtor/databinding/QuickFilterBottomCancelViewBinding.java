/*
 * Binds the quick filter bottom cancel layout, whose FrameLayout root contains one required view,
 * quickFilterBottomArea. inflate creates the tree and bind either returns a binding holding that
 * view or throws an exception naming its ID.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class QuickFilterBottomCancelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View quickFilterBottomArea;

  private QuickFilterBottomCancelViewBinding(@NonNull FrameLayout rootView,
      @NonNull View quickFilterBottomArea) {
    this.rootView = rootView;
    this.quickFilterBottomArea = quickFilterBottomArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterBottomCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterBottomCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the attach is done by addView
    // below.
    View root = inflater.inflate(R.layout.quick_filter_bottom_cancel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterBottomCancelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quick_filter_bottom_area;
      View quickFilterBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBottomArea == null) {
        break missingId;
      }

      return new QuickFilterBottomCancelViewBinding((FrameLayout) rootView, quickFilterBottomArea);
    }
    // With a single lookup, the only name this can report is that of quick_filter_bottom_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
