/*
 * Binds the quick_filter_top_cancel_view layout, whose root must be a FrameLayout, to a binding
 * that holds one child view, quickFilterTopArea. Both inflate forms end in bind, which throws with
 * the child's resource name if that child is absent.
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

public final class QuickFilterTopCancelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View quickFilterTopArea;

  private QuickFilterTopCancelViewBinding(@NonNull FrameLayout rootView,
      @NonNull View quickFilterTopArea) {
    this.rootView = rootView;
    this.quickFilterTopArea = quickFilterTopArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterTopCancelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterTopCancelViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quick_filter_top_cancel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterTopCancelViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.quick_filter_top_area;
      // The lookup searches below the root, so the root itself cannot satisfy this ID; a null
      // result leaves id set for the error message.
      View quickFilterTopArea = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterTopArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new QuickFilterTopCancelViewBinding((FrameLayout) rootView, quickFilterTopArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
