/*
 * Binds the photo_swipe_tooltip layout, a FrameLayout root holding one TextView with the ID text.
 * The inflate overloads build the layout, and bind looks up that single view, throwing a
 * NullPointerException that names the ID if the view is absent.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class PhotoSwipeTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private PhotoSwipeTooltipBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSwipeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSwipeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.photo_swipe_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PhotoSwipeTooltipBinding.bind(root);
  }

  @NonNull
  public static PhotoSwipeTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // Because findChildViewById is generic, a view with this ID that is not a TextView throws
      // ClassCastException here.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new PhotoSwipeTooltipBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
