/*
 * Binds the toast_with_icon layout. inflate expands the layout without attaching it. bind finds
 * the image view and the text view under the LinearLayout root and returns a holder for them, or
 * throws naming the first id it could not find.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class ToastWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listingDetailImageView;

  @NonNull
  public final TextView text;

  private ToastWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listingDetailImageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.listingDetailImageView = listingDetailImageView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own
    // LinearLayout instead of parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.toast_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWithIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The image view is checked before the text view, so if both are missing the message names
    // listing_detail_image_view.
    missingId: {
      id = R.id.listing_detail_image_view;
      ImageView listingDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailImageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // bind expects rootView to be the LinearLayout at the top of this layout; any other view
      // type fails this cast after both lookups succeed.
      return new ToastWithIconBinding((LinearLayout) rootView, listingDetailImageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
