/*
 * Binds the bed and bath quick filter to one object. Its LinearLayout root holds a title for each,
 * a FancyRadioView for baths, a FancyRangeSelectableRadioView for beds, and a NestedScrollView.
 * inflate builds the tree and calls bind. bind looks up five children by ID, takes the root itself
 * as quickFilterLayout, and either returns the binding or throws an exception naming the first
 * missing ID.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.searcheditor.ui.FancyRadioView;
import com.belvelix.searcheditor.ui.FancyRangeSelectableRadioView;

public final class QuickFilterFragmentBedBathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyRadioView quickFilterBathSelector;

  @NonNull
  public final TextView quickFilterBathTitle;

  /**
   * Typed differently from quickFilterBathSelector; if the view under this ID is of another type,
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FancyRangeSelectableRadioView quickFilterBedSelector;

  @NonNull
  public final TextView quickFilterBedTitle;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final LinearLayout quickFilterLayout;

  @NonNull
  public final NestedScrollView quickFilterNestedScrollView;

  /**
   * Private; reached only from bind, once all five lookups have succeeded.
   */
  private QuickFilterFragmentBedBathBinding(@NonNull LinearLayout rootView,
      @NonNull FancyRadioView quickFilterBathSelector, @NonNull TextView quickFilterBathTitle,
      @NonNull FancyRangeSelectableRadioView quickFilterBedSelector,
      @NonNull TextView quickFilterBedTitle, @NonNull LinearLayout quickFilterLayout,
      @NonNull NestedScrollView quickFilterNestedScrollView) {
    this.rootView = rootView;
    this.quickFilterBathSelector = quickFilterBathSelector;
    this.quickFilterBathTitle = quickFilterBathTitle;
    this.quickFilterBedSelector = quickFilterBedSelector;
    this.quickFilterBedTitle = quickFilterBedTitle;
    this.quickFilterLayout = quickFilterLayout;
    this.quickFilterNestedScrollView = quickFilterNestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentBedBathBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without attaching and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentBedBathBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so parent only informs layout params; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_filter_fragment_bed_bath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentBedBathBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bath selector, bath title, bed selector, bed title, then scroll view. id is set
    // before each one, so if both bed views are missing, the bed selector's ID is reported.
    missingId: {
      id = R.id.quick_filter_bath_selector;
      FancyRadioView quickFilterBathSelector = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBathSelector == null) {
        break missingId;
      }

      id = R.id.quick_filter_bath_title;
      TextView quickFilterBathTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBathTitle == null) {
        break missingId;
      }

      id = R.id.quick_filter_bed_selector;
      FancyRangeSelectableRadioView quickFilterBedSelector = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBedSelector == null) {
        break missingId;
      }

      id = R.id.quick_filter_bed_title;
      TextView quickFilterBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBedTitle == null) {
        break missingId;
      }

      // This cast comes before the scroll view lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when quick_filter_nested_scroll_view is also missing.
      LinearLayout quickFilterLayout = (LinearLayout) rootView;

      id = R.id.quick_filter_nested_scroll_view;
      NestedScrollView quickFilterNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterNestedScrollView == null) {
        break missingId;
      }

      return new QuickFilterFragmentBedBathBinding((LinearLayout) rootView, quickFilterBathSelector,
          quickFilterBathTitle, quickFilterBedSelector, quickFilterBedTitle, quickFilterLayout,
          quickFilterNestedScrollView);
    }
    // Reached only by a break; getResourceName converts id back to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
