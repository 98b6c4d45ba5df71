/*
 * Binds the toolbar_with_back_button layout into a caller's parent and exposes its Toolbar.
 * inflate attaches the layout's content to parent and then bind searches parent for
 * R_2.id.toolbar, so getRoot returns the parent container. When no such view exists, bind throws a
 * NullPointerException carrying the id's resource name.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class ToolbarWithBackButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWithBackButtonBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced; without parent there is nothing to
    // inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R_2.layout.toolbar_with_back_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarWithBackButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.toolbar;
      // A view with this id but of another class fails the implicit cast with ClassCastException
      // instead of yielding null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarWithBackButtonBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
