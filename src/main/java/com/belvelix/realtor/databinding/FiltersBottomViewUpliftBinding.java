/*
 * Binds the filters_bottom_view_uplift layout to typed view references. The inflate overloads
 * build the view tree from that layout. bind then walks it once, looking up nineteen child IDs in
 * a fixed order and failing on the first one that is absent. On success every found view is held
 * in a final public field, next to the LinearLayout root returned by getRoot, so callers reach the
 * buttons, switchers and checkbox rows without repeated lookups. The one-argument inflate
 * delegates to the three-argument form, which always ends in bind, and bind is the only caller of
 * the private constructor.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.mylistings.ui.filters.FiltersCheckBoxRow;
import com.belvelix.realtor.ui.SrpMapOptionSwitcher;

public final class FiltersBottomViewUpliftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a root of any other type fails that cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aboveShadow;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView filterByTitle;

  /**
   * The four SrpMapOptionSwitcher fields share one type. If two of their IDs were swapped in the
   * layout, bind would still succeed, and only the view each field points to would change.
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

  @NonNull
  public final ConstraintLayout filtersParentConstraintLayout;

  @NonNull
  public final NestedScrollView filtersScrollview;

  /**
   * The six FiltersCheckBoxRow fields likewise share a type. bind checks only that each ID is
   * present under the root, not where the rows sit relative to each other.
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

  /**
   * Private, so instances come only from bind, which passes every argument after a non-null check.
   * The constructor stores the references without checking them again.
   */
  private FiltersBottomViewUpliftBinding(@NonNull LinearLayout rootView, @NonNull View aboveShadow,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageButton closeButton,
      @NonNull TextView filterByTitle, @NonNull SrpMapOptionSwitcher filterForSale,
      @NonNull SrpMapOptionSwitcher filterPending, @NonNull SrpMapOptionSwitcher filterRent,
      @NonNull SrpMapOptionSwitcher filterSold, @NonNull Button filtersDoneButton,
      @NonNull TextView filtersHeader, @NonNull ConstraintLayout filtersParentConstraintLayout,
      @NonNull NestedScrollView filtersScrollview, @NonNull FiltersCheckBoxRow largestSqftCheckboxRow,
      @NonNull FiltersCheckBoxRow newestCheckboxRow,
      @NonNull FiltersCheckBoxRow newestHighToLowCheckboxRow,
      @NonNull FiltersCheckBoxRow newestLowToHighCheckboxRow,
      @NonNull FiltersCheckBoxRow priceReducedCheckboxRow,
      @NonNull FiltersCheckBoxRow recentlyAddedCheckboxRow, @NonNull TextView sortByTitle) {
    this.rootView = rootView;
    this.aboveShadow = aboveShadow;
    this.bottomButtonLayout = bottomButtonLayout;
    this.closeButton = closeButton;
    this.filterByTitle = filterByTitle;
    this.filterForSale = filterForSale;
    this.filterPending = filterPending;
    this.filterRent = filterRent;
    this.filterSold = filterSold;
    this.filtersDoneButton = filtersDoneButton;
    this.filtersHeader = filtersHeader;
    this.filtersParentConstraintLayout = filtersParentConstraintLayout;
    this.filtersScrollview = filtersScrollview;
    this.largestSqftCheckboxRow = largestSqftCheckboxRow;
    this.newestCheckboxRow = newestCheckboxRow;
    this.newestHighToLowCheckboxRow = newestHighToLowCheckboxRow;
    this.newestLowToHighCheckboxRow = newestLowToHighCheckboxRow;
    this.priceReducedCheckboxRow = priceReducedCheckboxRow;
    this.recentlyAddedCheckboxRow = recentlyAddedCheckboxRow;
    this.sortByTitle = sortByTitle;
  }

  /**
   * Returns the root the binding was made from. After inflate(inflater) this view has no parent
   * until the caller adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. The caller must add getRoot() to a container
   * itself, and the layout root's layout_ attributes are not turned into LayoutParams without a
   * parent.
   */
  @NonNull
  public static FiltersBottomViewUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersBottomViewUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater can use parent to build layout parameters
    // without adding the view. The return value is then the layout's own root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.filters_bottom_view_uplift, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a view is missing the labeled block
   * exits with id still naming it. For example, if above_shadow and bottom_button_layout are found
   * but closeButton is absent, the third check breaks out. The remaining sixteen IDs are never
   * searched, and the exception names closeButton's resource.
   */
  @NonNull
  public static FiltersBottomViewUpliftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Every failed check jumps to the same error code after this labeled block. Reaching the
    // return inside it means all nineteen views were found.
    missingId: {
      id = R.id.above_shadow;
      // Searches the views under rootView for the ID. A null result means the layout lacks that
      // view, and every ID here is treated as required.
      View aboveShadow = ViewBindings.findChildViewById(rootView, id);
      if (aboveShadow == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.filters_parent_constraint_layout;
      ConstraintLayout filtersParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersParentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.filters_scrollview;
      NestedScrollView filtersScrollview = ViewBindings.findChildViewById(rootView, id);
      if (filtersScrollview == null) {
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

      // The cast assumes the bound root is a LinearLayout, as the rootView field requires. A root
      // of another type throws ClassCastException here, after all the lookups have passed.
      return new FiltersBottomViewUpliftBinding((LinearLayout) rootView, aboveShadow,
          bottomButtonLayout, closeButton, filterByTitle, filterForSale, filterPending, filterRent,
          filterSold, filtersDoneButton, filtersHeader, filtersParentConstraintLayout,
          filtersScrollview, largestSqftCheckboxRow, newestCheckboxRow, newestHighToLowCheckboxRow,
          newestLowToHighCheckboxRow, priceReducedCheckboxRow, recentlyAddedCheckboxRow,
          sortByTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, in line with the non-null contract of the fields that
    // could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
