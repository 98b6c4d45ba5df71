/*
 * Binds the sell-your-home instructional text layout into an existing parent: inflate adds the
 * layout to parent and binds against parent, so the root is that container and instructionalText
 * is looked up among its descendants. If parent has no view with R_2.id.instructional_text, bind
 * throws a NullPointerException built from that id's resource name.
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

public final class SellYourHomeInstructionalTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView instructionalText;

  private SellYourHomeInstructionalTextBinding(@NonNull View rootView,
      @NonNull TextView instructionalText) {
    this.rootView = rootView;
    this.instructionalText = instructionalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SellYourHomeInstructionalTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R_2.layout.sell_your_home_instructional_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SellYourHomeInstructionalTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.instructional_text;
      TextView instructionalText = ViewBindings.findChildViewById(rootView, id);
      if (instructionalText == null) {
        break missingId;
      }

      return new SellYourHomeInstructionalTextBinding(rootView, instructionalText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
