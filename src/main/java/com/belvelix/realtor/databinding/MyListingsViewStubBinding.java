/*
 * Wraps the root of the my_listings_view_stub layout in a binding that exposes only that root,
 * with no child lookups.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class MyListingsViewStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MyListingsViewStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.my_listings_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsViewStubBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up. A null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyListingsViewStubBinding(rootView);
  }
}
