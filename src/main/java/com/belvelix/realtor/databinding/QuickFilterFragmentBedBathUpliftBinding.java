/*
 * Binds the uplift bed and bath quick filter, whose root is a NestedScrollView. Beneath the root
 * are a ConstraintLayout, a combined title, a cancel button, and separate scroll views, titles and
 * FancyWidthExtendableRadioViewUplift selectors for bedrooms and bathrooms. inflate creates the
 * tree and passes it to bind. bind finds nine children by ID, uses the root itself as
 * quickFilterLayout, and throws an exception naming the first ID it cannot find.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.searcheditor.ui.FancyWidthExtendableRadioViewUplift;

public final class QuickFilterFragmentBedBathUpliftBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as NestedScrollView; quickFilterLayout refers to the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A NestedScrollView found by its own ID, distinct from rootView and quickFilterLayout, which
   * are the outer root.
   */
  @NonNull
  public final NestedScrollView bathroomsScrollView;

  @NonNull
  public final NestedScrollView bedroomsScrollView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FancyWidthExtendableRadioViewUplift quickFilterBathSelector;

  @NonNull
  public final TextView quickFilterBathTitle;

  @NonNull
  public final TextView quickFilterBedBathTitle;

  @NonNull
  public final FancyWidthExtendableRadioViewUplift quickFilterBedSelector;

  @NonNull
  public final TextView quickFilterBedTitle;

  /**
   * Typed as ImageView; bind fails with a ClassCastException if the view under
   * quick_filter_cancel_btn is not one.
   */
  @NonNull
  public final ImageView quickFilterCancelBtn;

  /**
   * The same object as rootView, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  /**
   * Private; only bind creates instances, after nine successful lookups.
   */
  private QuickFilterFragmentBedBathUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bathroomsScrollView, @NonNull NestedScrollView bedroomsScrollView,
      @NonNull ConstraintLayout mainLayout,
      @NonNull FancyWidthExtendableRadioViewUplift quickFilterBathSelector,
      @NonNull TextView quickFilterBathTitle, @NonNull TextView quickFilterBedBathTitle,
      @NonNull FancyWidthExtendableRadioViewUplift quickFilterBedSelector,
      @NonNull TextView quickFilterBedTitle, @NonNull ImageView quickFilterCancelBtn,
      @NonNull NestedScrollView quickFilterLayout) {
    this.rootView = rootView;
    this.bathroomsScrollView = bathroomsScrollView;
    this.bedroomsScrollView = bedroomsScrollView;
    this.mainLayout = mainLayout;
    this.quickFilterBathSelector = quickFilterBathSelector;
    this.quickFilterBathTitle = quickFilterBathTitle;
    this.quickFilterBedBathTitle = quickFilterBedBathTitle;
    this.quickFilterBedSelector = quickFilterBedSelector;
    this.quickFilterBedTitle = quickFilterBedTitle;
    this.quickFilterCancelBtn = quickFilterCancelBtn;
    this.quickFilterLayout = quickFilterLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentBedBathUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor sized from a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentBedBathUpliftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent, if given, shapes layout params only; addView below requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quick_filter_fragment_bed_bath_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentBedBathUpliftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the first missing view in this order:
    // bathrooms scroll view, bedrooms scroll view, main layout, bath selector, bath title,
    // combined title, bed selector, bed title, cancel button.
    missingId: {
      id = R.id.bathrooms_scroll_view;
      NestedScrollView bathroomsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bathroomsScrollView == null) {
        break missingId;
      }

      id = R.id.bedrooms_scroll_view;
      NestedScrollView bedroomsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomsScrollView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.quick_filter_bath_selector;
      FancyWidthExtendableRadioViewUplift quickFilterBathSelector = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBathSelector == null) {
        break missingId;
      }

      id = R.id.quick_filter_bath_title;
      TextView quickFilterBathTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBathTitle == null) {
        break missingId;
      }

      id = R.id.quick_filter_bed_bath_title;
      TextView quickFilterBedBathTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBedBathTitle == null) {
        break missingId;
      }

      id = R.id.quick_filter_bed_selector;
      FancyWidthExtendableRadioViewUplift quickFilterBedSelector = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBedSelector == null) {
        break missingId;
      }

      id = R.id.quick_filter_bed_title;
      TextView quickFilterBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBedTitle == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      ImageView quickFilterCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type could show up as a ClassCastException.
      NestedScrollView quickFilterLayout = (NestedScrollView) rootView;

      // rootView is passed twice, as the binding root and as quickFilterLayout.
      return new QuickFilterFragmentBedBathUpliftBinding((NestedScrollView) rootView,
          bathroomsScrollView, bedroomsScrollView, mainLayout, quickFilterBathSelector,
          quickFilterBathTitle, quickFilterBedBathTitle, quickFilterBedSelector,
          quickFilterBedTitle, quickFilterCancelBtn, quickFilterLayout);
    }
    // Runs only after a break; getResourceName maps id back to a name, so a missing cancel button
    // gives a message ending in id/quick_filter_cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
