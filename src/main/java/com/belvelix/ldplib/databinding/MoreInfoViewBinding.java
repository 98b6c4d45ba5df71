/*
 * Binds the views of the more-info layout to typed fields via bind. The root must be a FrameLayout
 * and fills both rootView and moreInfoContentFrame. bind then looks up the left and right images,
 * the recycler view, the relative layout and the title text in that order, stopping at the first
 * absent id. On that failure it throws with the id's resource name, so callers get either a fully
 * filled binding or an exception.
 */
package com.belvelix.ldplib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.R;

public final class MoreInfoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the root cast, not from an id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout moreInfoContentFrame;

  @NonNull
  public final ImageView moreInfoLeftImageView;

  @NonNull
  public final ImageView moreInfoRightImageView;

  @NonNull
  public final RecyclerView moreInfoRecyclerView;

  @NonNull
  public final RelativeLayout moreInfoRelativeLayout;

  @NonNull
  public final TextView moreInfoTitleTextView;

  private MoreInfoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout moreInfoContentFrame,
      @NonNull ImageView moreInfoLeftImageView, @NonNull ImageView moreInfoRightImageView,
      @NonNull RecyclerView moreInfoRecyclerView, @NonNull RelativeLayout moreInfoRelativeLayout,
      @NonNull TextView moreInfoTitleTextView) {
    this.rootView = rootView;
    this.moreInfoContentFrame = moreInfoContentFrame;
    this.moreInfoLeftImageView = moreInfoLeftImageView;
    this.moreInfoRightImageView = moreInfoRightImageView;
    this.moreInfoRecyclerView = moreInfoRecyclerView;
    this.moreInfoRelativeLayout = moreInfoRelativeLayout;
    this.moreInfoTitleTextView = moreInfoTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even if all children are present.
      FrameLayout moreInfoContentFrame = (FrameLayout) rootView;

      id = R.id.moreInfoLeftImageView;
      ImageView moreInfoLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLeftImageView == null) {
        break missingId;
      }

      id = R.id.moreInfoRightImageView;
      ImageView moreInfoRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRightImageView == null) {
        break missingId;
      }

      id = R.id.moreInfoRecyclerView;
      RecyclerView moreInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreInfoRelativeLayout;
      RelativeLayout moreInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.moreInfoTitleTextView;
      TextView moreInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTitleTextView == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null views.
      return new MoreInfoViewBinding((FrameLayout) rootView, moreInfoContentFrame,
          moreInfoLeftImageView, moreInfoRightImageView, moreInfoRecyclerView,
          moreInfoRelativeLayout, moreInfoTitleTextView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
