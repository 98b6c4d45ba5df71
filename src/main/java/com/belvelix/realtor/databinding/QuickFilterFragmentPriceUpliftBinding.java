/*
 * Holds typed references to the views of the price quick filter: the scrolling root, the min and
 * max price inputs with their error labels, the builder promotions row with its checkbox, title
 * and info button, and the cancel control. bind looks up thirteen children in a fixed order and
 * stops at the first one that is absent, throwing with its resource name; the root itself fills
 * two fields. Both inflate overloads inflate the layout detached and hand the root to bind, so
 * every instance has all fifteen fields non-null.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.presentation.ui.view.clearabletext.ClearableEditText;
import com.belvelix.androidlib.util.RealtorInfoButton;
import com.belvelix.realtor.R;

public final class QuickFilterFragmentPriceUpliftBinding implements ViewBinding {
  /**
   * Same object as quickFilterLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RealtorInfoButton explainBuilderPromotionFilterButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView priceFilterCenterAnchor;

  @NonNull
  public final AppCompatCheckBox quickFilterBuilderPromotionsCheckbox;

  @NonNull
  public final ConstraintLayout quickFilterBuilderPromotionsRow;

  @NonNull
  public final TextView quickFilterBuilderPromotionsTitleTextView;

  /**
   * Typed ImageView here, while the buttons binding binds the same quick_filter_cancel_btn id as a
   * MaterialButton; each binding casts to its own type.
   */
  @NonNull
  public final ImageView quickFilterCancelBtn;

  /**
   * bind fills this with the root itself rather than a lookup, because findChildViewById skips the
   * root and searches only its descendants.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  @NonNull
  public final ClearableEditText quickFilterMaxPrice;

  @NonNull
  public final TextView quickFilterMaxPriceError;

  @NonNull
  public final ClearableEditText quickFilterMinPrice;

  @NonNull
  public final TextView quickFilterMinPriceError;

  @NonNull
  public final TextView quickFilterPriceTitle;

  @NonNull
  public final RelativeLayout searchEditorPriceRow;

  private QuickFilterFragmentPriceUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull RealtorInfoButton explainBuilderPromotionFilterButton,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView priceFilterCenterAnchor,
      @NonNull AppCompatCheckBox quickFilterBuilderPromotionsCheckbox,
      @NonNull ConstraintLayout quickFilterBuilderPromotionsRow,
      @NonNull TextView quickFilterBuilderPromotionsTitleTextView,
      @NonNull ImageView quickFilterCancelBtn, @NonNull NestedScrollView quickFilterLayout,
      @NonNull ClearableEditText quickFilterMaxPrice, @NonNull TextView quickFilterMaxPriceError,
      @NonNull ClearableEditText quickFilterMinPrice, @NonNull TextView quickFilterMinPriceError,
      @NonNull TextView quickFilterPriceTitle, @NonNull RelativeLayout searchEditorPriceRow) {
    this.rootView = rootView;
    this.explainBuilderPromotionFilterButton = explainBuilderPromotionFilterButton;
    this.mainLayout = mainLayout;
    this.priceFilterCenterAnchor = priceFilterCenterAnchor;
    this.quickFilterBuilderPromotionsCheckbox = quickFilterBuilderPromotionsCheckbox;
    this.quickFilterBuilderPromotionsRow = quickFilterBuilderPromotionsRow;
    this.quickFilterBuilderPromotionsTitleTextView = quickFilterBuilderPromotionsTitleTextView;
    this.quickFilterCancelBtn = quickFilterCancelBtn;
    this.quickFilterLayout = quickFilterLayout;
    this.quickFilterMaxPrice = quickFilterMaxPrice;
    this.quickFilterMaxPriceError = quickFilterMaxPriceError;
    this.quickFilterMinPrice = quickFilterMinPrice;
    this.quickFilterMinPriceError = quickFilterMinPriceError;
    this.quickFilterPriceTitle = quickFilterPriceTitle;
    this.searchEditorPriceRow = searchEditorPriceRow;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentPriceUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentPriceUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned value is the layout root; attaching, when asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_filter_fragment_price_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentPriceUpliftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.explainBuilderPromotionFilterButton;
      // findChildViewById returns null when no descendant has the id; a descendant with the id but
      // of another type fails the cast with ClassCastException instead of the missing-view error.
      RealtorInfoButton explainBuilderPromotionFilterButton = (RealtorInfoButton) ViewBindings.findChildViewById(rootView, id);
      if (explainBuilderPromotionFilterButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.price_filter_center_anchor;
      TextView priceFilterCenterAnchor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFilterCenterAnchor == null) {
        break missingId;
      }

      id = R.id.quickFilterBuilderPromotionsCheckbox;
      AppCompatCheckBox quickFilterBuilderPromotionsCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBuilderPromotionsCheckbox == null) {
        break missingId;
      }

      id = R.id.quickFilterBuilderPromotionsRow;
      ConstraintLayout quickFilterBuilderPromotionsRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBuilderPromotionsRow == null) {
        break missingId;
      }

      id = R.id.quickFilterBuilderPromotionsTitleTextView;
      TextView quickFilterBuilderPromotionsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterBuilderPromotionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      ImageView quickFilterCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // Taken from a root cast, so it can never cause a missing-view error; a root that is not a
      // NestedScrollView throws ClassCastException here, before any price field is checked.
      NestedScrollView quickFilterLayout = (NestedScrollView) rootView;

      // Lookups keep the same order as the constructor's parameters, so the id reported is the
      // first absent one in that order.
      id = R.id.quick_filter_max_price;
      ClearableEditText quickFilterMaxPrice = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMaxPrice == null) {
        break missingId;
      }

      id = R.id.quick_filter_max_price_error;
      TextView quickFilterMaxPriceError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMaxPriceError == null) {
        break missingId;
      }

      id = R.id.quick_filter_min_price;
      ClearableEditText quickFilterMinPrice = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMinPrice == null) {
        break missingId;
      }

      id = R.id.quick_filter_min_price_error;
      TextView quickFilterMinPriceError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterMinPriceError == null) {
        break missingId;
      }

      id = R.id.quick_filter_price_title;
      TextView quickFilterPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPriceTitle == null) {
        break missingId;
      }

      id = R.id.search_editor_price_row;
      RelativeLayout searchEditorPriceRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchEditorPriceRow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast again for rootView,
      // so rootView and quickFilterLayout hold the same object.
      return new QuickFilterFragmentPriceUpliftBinding((NestedScrollView) rootView,
          explainBuilderPromotionFilterButton, mainLayout, priceFilterCenterAnchor,
          quickFilterBuilderPromotionsCheckbox, quickFilterBuilderPromotionsRow,
          quickFilterBuilderPromotionsTitleTextView, quickFilterCancelBtn, quickFilterLayout,
          quickFilterMaxPrice, quickFilterMaxPriceError, quickFilterMinPrice,
          quickFilterMinPriceError, quickFilterPriceTitle, searchEditorPriceRow);
    }
    // For example, a layout lacking only the minimum price error label gives a message ending in
    // id/quick_filter_min_price_error. If the max price input were also absent, its id would be
    // reported instead, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
