/*
 * Binds the quick_filter_fragment_price layout: a LinearLayout root containing a NestedScrollView,
 * a title, min and max labels, two ClearableEditText price fields each paired with an error
 * TextView, a RelativeLayout and a divider view. The inflate overloads build the layout and pass
 * its root to bind, which resolves ten child views in a fixed order and also stores the root
 * itself as quickFilterLayout. The binding keeps these references in final fields for its
 * lifetime. A missing ID throws a NullPointerException naming the first ID not found, and a root
 * that is not a LinearLayout fails at the cast.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.clearabletext.ClearableEditText;
import com.belvelix.realtor.R;

public final class QuickFilterFragmentPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods for this divider.
   */
  @NonNull
  public final View centreDivider;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceLayoutMinLabel;

  /**
   * The same object as rootView, filled from the root during bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout quickFilterLayout;

  @NonNull
  public final TextView quickFilterMaxLabel;

  @NonNull
  public final ClearableEditText quickFilterMaxPrice;

  @NonNull
  public final TextView quickFilterMaxPriceError;

  @NonNull
  public final ClearableEditText quickFilterMinPrice;

  @NonNull
  public final TextView quickFilterMinPriceError;

  @NonNull
  public final NestedScrollView quickFilterNestedScrollView;

  @NonNull
  public final TextView quickFilterPriceTitle;

  private QuickFilterFragmentPriceBinding(@NonNull LinearLayout rootView,
      @NonNull View centreDivider, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceLayoutMinLabel, @NonNull LinearLayout quickFilterLayout,
      @NonNull TextView quickFilterMaxLabel, @NonNull ClearableEditText quickFilterMaxPrice,
      @NonNull TextView quickFilterMaxPriceError, @NonNull ClearableEditText quickFilterMinPrice,
      @NonNull TextView quickFilterMinPriceError,
      @NonNull NestedScrollView quickFilterNestedScrollView,
      @NonNull TextView quickFilterPriceTitle) {
    this.rootView = rootView;
    this.centreDivider = centreDivider;
    this.priceLayout = priceLayout;
    this.priceLayoutMinLabel = priceLayoutMinLabel;
    this.quickFilterLayout = quickFilterLayout;
    this.quickFilterMaxLabel = quickFilterMaxLabel;
    this.quickFilterMaxPrice = quickFilterMaxPrice;
    this.quickFilterMaxPriceError = quickFilterMaxPriceError;
    this.quickFilterMinPrice = quickFilterMinPrice;
    this.quickFilterMinPriceError = quickFilterMinPriceError;
    this.quickFilterNestedScrollView = quickFilterNestedScrollView;
    this.quickFilterPriceTitle = quickFilterPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below lets a non-null parent supply layout params
    // while attachToParent controls attachment. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.quick_filter_fragment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return QuickFilterFragmentPriceBinding.bind(root);
  }

  @NonNull
  public static QuickFilterFragmentPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the ID that failed. With both
    // price fields missing, for example, the error names quick_filter_max_price, because the max
    // lookups run before the min lookups.
    missingId: {
      id = R.id.centre_divider;
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_layout_min_label;
      TextView priceLayoutMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLayoutMinLabel == null) {
        break missingId;
      }

      // Taken directly from the root, so this view can never be missing. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout quickFilterLayout = (LinearLayout) rootView;

      id = R.id.quick_filter_max_label;
      TextView quickFilterMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMaxLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_max_price;
      // The generic lookup is typed by this assignment, so a view with this ID that is not a
      // ClearableEditText throws ClassCastException instead of returning null.
      ClearableEditText quickFilterMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMaxPrice == null) {
        break missingId;
      }

      id = R.id.quick_filter_max_price_error;
      TextView quickFilterMaxPriceError = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMaxPriceError == null) {
        break missingId;
      }

      id = R.id.quick_filter_min_price;
      ClearableEditText quickFilterMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMinPrice == null) {
        break missingId;
      }

      id = R.id.quick_filter_min_price_error;
      TextView quickFilterMinPriceError = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMinPriceError == null) {
        break missingId;
      }

      id = R.id.quick_filter_nested_scroll_view;
      NestedScrollView quickFilterNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterNestedScrollView == null) {
        break missingId;
      }

      id = R.id.quick_filter_price_title;
      TextView quickFilterPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPriceTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and quickFilterLayout hold the same
      // LinearLayout.
      return new QuickFilterFragmentPriceBinding((LinearLayout) rootView, centreDivider,
          priceLayout, priceLayoutMinLabel, quickFilterLayout, quickFilterMaxLabel,
          quickFilterMaxPrice, quickFilterMaxPriceError, quickFilterMinPrice,
          quickFilterMinPriceError, quickFilterNestedScrollView, quickFilterPriceTitle);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/price_layout, so the exception identifies which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
