/*
 * Binds the skip_and_see_all_homes_v2 layout the same way as its v1 counterpart. The layout is
 * inflated into a required parent, bind searches that parent for a TextView with R_2.id.skip, and
 * the parent becomes the binding's root.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class SkipAndSeeAllHomesV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView skip;

  private SkipAndSeeAllHomesV2Binding(@NonNull View rootView, @NonNull TextView skip) {
    this.rootView = rootView;
    this.skip = skip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipAndSeeAllHomesV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the runtime case that the annotation cannot, so a null parent fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R_2.layout.skip_and_see_all_homes_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static SkipAndSeeAllHomesV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.skip;
      // findChildViewById searches the root's descendants; a null result leaves the block and
      // raises a NullPointerException naming skip.
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new SkipAndSeeAllHomesV2Binding(rootView, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
