/*
 * Binds the activity_might_also_like_list layout: a FrameLayout root plus eight required children,
 * including two MaterialButtons, a RecyclerView, an AppBarLayout and a Toolbar. inflate builds the
 * view tree and passes its root to bind. bind looks each child up by id and calls the private
 * constructor only when all eight are present, so the public fields are always non-null. A missing
 * child ends in a NullPointerException naming its id.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.belvelix.leadform.R;

public final class ActivityMightAlsoLikeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final AppBarLayout bottomToolbar;
  
  @NonNull
  public final MaterialButton noThanksButton;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final MaterialButton requestMoreDetailsButton;
  
  @NonNull
  public final TextView tcpaNoticeText;
  
  @NonNull
  public final Toolbar topNavigationToolbar;
  
  @NonNull
  public final TextView youMayAlsoLikeLabel;
  
  @NonNull
  public final TextView youMayAlsoLikeSelected;
  
  private ActivityMightAlsoLikeListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout bottomToolbar, @NonNull MaterialButton noThanksButton,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton requestMoreDetailsButton,
      @NonNull TextView tcpaNoticeText, @NonNull Toolbar topNavigationToolbar,
      @NonNull TextView youMayAlsoLikeLabel, @NonNull TextView youMayAlsoLikeSelected) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.noThanksButton = noThanksButton;
    this.recyclerView = recyclerView;
    this.requestMoreDetailsButton = requestMoreDetailsButton;
    this.tcpaNoticeText = tcpaNoticeText;
    this.topNavigationToolbar = topNavigationToolbar;
    this.youMayAlsoLikeLabel = youMayAlsoLikeLabel;
    this.youMayAlsoLikeSelected = youMayAlsoLikeSelected;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  
  /**
   * Convenience form with no parent and no attaching, so the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ActivityMightAlsoLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityMightAlsoLikeListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, because inflate would
    // then return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_might_also_like_list, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * rootView may be any view whose subtree has these ids, such as one inflated elsewhere, but it
   * must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityMightAlsoLikeListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.bottom_toolbar;
      AppBarLayout bottomToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      id = R.id.no_thanks_button;
      // Found views are cast to the exact classes of the fields; here the view must be a
      // MaterialButton, and a plain Button would throw ClassCastException.
      MaterialButton noThanksButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.request_more_details_button;
      MaterialButton requestMoreDetailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (requestMoreDetailsButton == null) {
        break missingId;
      }
      id = R.id.tcpa_notice_text;
      TextView tcpaNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tcpaNoticeText == null) {
        break missingId;
      }
      id = R.id.top_navigation_toolbar;
      Toolbar topNavigationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (topNavigationToolbar == null) {
        break missingId;
      }
      id = R.id.you_may_also_like_label;
      TextView youMayAlsoLikeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeLabel == null) {
        break missingId;
      }
      id = R.id.you_may_also_like_selected;
      TextView youMayAlsoLikeSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeSelected == null) {
        break missingId;
      }
      return new ActivityMightAlsoLikeListBinding((FrameLayout) rootView, bottomToolbar,
          noThanksButton, recyclerView, requestMoreDetailsButton, tcpaNoticeText, topNavigationToolbar,
          youMayAlsoLikeLabel, youMayAlsoLikeSelected);
    }
    // Example: with only you_may_also_like_selected absent, seven lookups pass, the eighth breaks
    // with id set to R.id.you_may_also_like_selected, and that resource's name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
