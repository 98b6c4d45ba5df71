/*
 * Connects the filters_bottom_view layout to eighteen typed child fields plus the root: a
 * scrolling panel of filter switchers, sort checkbox rows, titles, divider lines and a done
 * button. inflate creates the view tree from the layout and passes it to bind, which resolves
 * every child by id in a fixed order. Only when all are found does bind cast the root to
 * NestedScrollView and call the private constructor. Callers then read the public final fields
 * directly, and none are reassigned after construction. A missing child raises an exception naming
 * the first absent id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.mylistings.ui.filters.FiltersCheckBoxRow;
import com.belvelix.realtor.ui.SrpMapOptionSwitcher;

public final class FiltersBottomViewBinding implements ViewBinding {
  /**
   * Root of the tree as a NestedScrollView. It is private and exposed only through getRoot, which
   * narrows the ViewBinding return type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView filterByTitle;

  /**
   * First of four SrpMapOptionSwitcher fields. Because they share one type, they differ only by
   * the layout id each was found under.
   */
  @NonNull
  public final SrpMapOptionSwitcher filterForSale;

  @NonNull
  public final SrpMapOptionSwitcher filterPending;

  @NonNull
  public final SrpMapOptionSwitcher filterRent;

  @NonNull
  public final SrpMapOptionSwitcher filterSold;

  @NonNull
  public final Button filtersDoneButton;

  @NonNull
  public final TextView filtersHeader;

  /**
   * Declared as plain View, so any view class carrying filters_line satisfies bind, and callers
   * get only View methods without a cast. sortLine is the same.
   */
  @NonNull
  public final View filtersLine;

  /**
   * A descendant found by id like the others, not the root. The root is the NestedScrollView held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout filtersParentConstraintLayout;

  /**
   * Required like every other child: a layout lacking this id makes bind throw.
   */
  @NonNull
  public final Guideline filtersTopGuideline;

  /**
   * First of six FiltersCheckBoxRow fields. As with the switchers, only the id they were bound
   * from tells them apart.
   */
  @NonNull
  public final FiltersCheckBoxRow largestSqftCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow newestCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow newestHighToLowCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow newestLowToHighCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow priceReducedCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow recentlyAddedCheckboxRow;

  @NonNull
  public final TextView sortByTitle;

  @NonNull
  public final View sortLine;

  /**
   * Parameters are positional and many share a type (four switchers, six checkbox rows, three
   * TextViews, two Views). Swapping two same-typed arguments still compiles but binds fields to
   * the wrong views, so keep this order in step with the call in bind.
   */
  private FiltersBottomViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView filterByTitle, @NonNull SrpMapOptionSwitcher filterForSale,
      @NonNull SrpMapOptionSwitcher filterPending, @NonNull SrpMapOptionSwitcher filterRent,
      @NonNull SrpMapOptionSwitcher filterSold, @NonNull Button filtersDoneButton,
      @NonNull TextView filtersHeader, @NonNull View filtersLine,
      @NonNull ConstraintLayout filtersParentConstraintLayout,
      @NonNull Guideline filtersTopGuideline, @NonNull FiltersCheckBoxRow largestSqftCheckboxRow,
      @NonNull FiltersCheckBoxRow newestCheckboxRow,
      @NonNull FiltersCheckBoxRow newestHighToLowCheckboxRow,
      @NonNull FiltersCheckBoxRow newestLowToHighCheckboxRow,
      @NonNull FiltersCheckBoxRow priceReducedCheckboxRow,
      @NonNull FiltersCheckBoxRow recentlyAddedCheckboxRow, @NonNull TextView sortByTitle,
      @NonNull View sortLine) {
    this.rootView = rootView;
    this.filterByTitle = filterByTitle;
    this.filterForSale = filterForSale;
    this.filterPending = filterPending;
    this.filterRent = filterRent;
    this.filterSold = filterSold;
    this.filtersDoneButton = filtersDoneButton;
    this.filtersHeader = filtersHeader;
    this.filtersLine = filtersLine;
    this.filtersParentConstraintLayout = filtersParentConstraintLayout;
    this.filtersTopGuideline = filtersTopGuideline;
    this.largestSqftCheckboxRow = largestSqftCheckboxRow;
    this.newestCheckboxRow = newestCheckboxRow;
    this.newestHighToLowCheckboxRow = newestHighToLowCheckboxRow;
    this.newestLowToHighCheckboxRow = newestLowToHighCheckboxRow;
    this.priceReducedCheckboxRow = priceReducedCheckboxRow;
    this.recentlyAddedCheckboxRow = recentlyAddedCheckboxRow;
    this.sortByTitle = sortByTitle;
    this.sortLine = sortLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is attached below
    // instead.
    View root = inflater.inflate(R.layout.filters_bottom_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, but it expects rootView to be the filters_bottom_view
   * root itself, since that view is what gets cast and stored.
   */
  @NonNull
  public static FiltersBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Lookups follow field order, and the first failure wins. If filter_rent and sort_line are
    // both absent, id stops at R.id.filter_rent and sort_line is never checked.
    missingId: {
      id = R.id.filter_by_title;
      TextView filterByTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterByTitle == null) {
        break missingId;
      }

      id = R.id.filter_for_sale;
      SrpMapOptionSwitcher filterForSale = ViewBindings.findChildViewById(rootView, id);
      if (filterForSale == null) {
        break missingId;
      }

      id = R.id.filter_pending;
      SrpMapOptionSwitcher filterPending = ViewBindings.findChildViewById(rootView, id);
      if (filterPending == null) {
        break missingId;
      }

      id = R.id.filter_rent;
      SrpMapOptionSwitcher filterRent = ViewBindings.findChildViewById(rootView, id);
      if (filterRent == null) {
        break missingId;
      }

      id = R.id.filter_sold;
      SrpMapOptionSwitcher filterSold = ViewBindings.findChildViewById(rootView, id);
      if (filterSold == null) {
        break missingId;
      }

      id = R.id.filters_done_button;
      Button filtersDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersDoneButton == null) {
        break missingId;
      }

      id = R.id.filters_header;
      TextView filtersHeader = ViewBindings.findChildViewById(rootView, id);
      if (filtersHeader == null) {
        break missingId;
      }

      id = R.id.filters_line;
      View filtersLine = ViewBindings.findChildViewById(rootView, id);
      if (filtersLine == null) {
        break missingId;
      }

      id = R.id.filters_parent_constraint_layout;
      ConstraintLayout filtersParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersParentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.filters_top_guideline;
      Guideline filtersTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filtersTopGuideline == null) {
        break missingId;
      }

      id = R.id.largest_sqft_checkbox_row;
      FiltersCheckBoxRow largestSqftCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (largestSqftCheckboxRow == null) {
        break missingId;
      }

      id = R.id.newest_checkbox_row;
      FiltersCheckBoxRow newestCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (newestCheckboxRow == null) {
        break missingId;
      }

      id = R.id.newest_high_to_low_checkbox_row;
      FiltersCheckBoxRow newestHighToLowCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (newestHighToLowCheckboxRow == null) {
        break missingId;
      }

      id = R.id.newest_low_to_high_checkbox_row;
      FiltersCheckBoxRow newestLowToHighCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (newestLowToHighCheckboxRow == null) {
        break missingId;
      }

      id = R.id.price_reduced_checkbox_row;
      FiltersCheckBoxRow priceReducedCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (priceReducedCheckboxRow == null) {
        break missingId;
      }

      id = R.id.recently_added_checkbox_row;
      FiltersCheckBoxRow recentlyAddedCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (recentlyAddedCheckboxRow == null) {
        break missingId;
      }

      id = R.id.sort_by_title;
      TextView sortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitle == null) {
        break missingId;
      }

      id = R.id.sort_line;
      View sortLine = ViewBindings.findChildViewById(rootView, id);
      if (sortLine == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The cast needs the layout root to be a
      // NestedScrollView, otherwise ClassCastException is thrown.
      return new FiltersBottomViewBinding((NestedScrollView) rootView, filterByTitle,
          filterForSale, filterPending, filterRent, filterSold, filtersDoneButton, filtersHeader,
          filtersLine, filtersParentConstraintLayout, filtersTopGuideline, largestSqftCheckboxRow,
          newestCheckboxRow, newestHighToLowCheckboxRow, newestLowToHighCheckboxRow,
          priceReducedCheckboxRow, recentlyAddedCheckboxRow, sortByTitle, sortLine);
    }
    // getResourceName turns the numeric id into its package:id/name form. In the case above the
    // name ends in id/filter_rent, so the message names the view id that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
