/*
 * Binds the sort bottom sheet layout to typed view references. inflate builds the tree from
 * R.layout.sort_bottom_sheet_view and passes its root to bind, which looks up fourteen required
 * children by ID and hands them, with the root, to the private constructor. Because the
 * constructor is private and every field is final, each instance comes from bind and holds only
 * views that were found. Any absent child stops binding with an exception, so no field is ever
 * left null. Nine of the fields are FiltersCheckBoxRow rows; the rest are the title, cancel icon,
 * done button and layout containers.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.mylistings.ui.filters.FiltersCheckBoxRow;

public final class SortBottomSheetViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to NestedScrollView, so a layout
   * with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FiltersCheckBoxRow bestMatchCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow highestPriceCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow largestSqftCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow lowestPriceCheckboxRow;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FiltersCheckBoxRow newestCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow openHouseCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow photoCountCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow priceReducedCheckboxRow;

  @NonNull
  public final FiltersCheckBoxRow relevanceCheckboxRow;

  @NonNull
  public final ImageView sortByCancelBtn;

  @NonNull
  public final TextView sortByTitle;

  @NonNull
  public final Button sortDoneButton;

  @NonNull
  public final View sortTopArea;

  /**
   * Nine parameters share the FiltersCheckBoxRow type, so swapping two of them in the call from
   * bind would still compile but would silently cross the rows. Keep the argument order in bind
   * matched to this list.
   */
  private SortBottomSheetViewBinding(@NonNull NestedScrollView rootView,
      @NonNull FiltersCheckBoxRow bestMatchCheckboxRow,
      @NonNull FiltersCheckBoxRow highestPriceCheckboxRow,
      @NonNull FiltersCheckBoxRow largestSqftCheckboxRow,
      @NonNull FiltersCheckBoxRow lowestPriceCheckboxRow, @NonNull LinearLayout mainLayout,
      @NonNull FiltersCheckBoxRow newestCheckboxRow,
      @NonNull FiltersCheckBoxRow openHouseCheckboxRow,
      @NonNull FiltersCheckBoxRow photoCountCheckboxRow,
      @NonNull FiltersCheckBoxRow priceReducedCheckboxRow,
      @NonNull FiltersCheckBoxRow relevanceCheckboxRow, @NonNull ImageView sortByCancelBtn,
      @NonNull TextView sortByTitle, @NonNull Button sortDoneButton, @NonNull View sortTopArea) {
    this.rootView = rootView;
    this.bestMatchCheckboxRow = bestMatchCheckboxRow;
    this.highestPriceCheckboxRow = highestPriceCheckboxRow;
    this.largestSqftCheckboxRow = largestSqftCheckboxRow;
    this.lowestPriceCheckboxRow = lowestPriceCheckboxRow;
    this.mainLayout = mainLayout;
    this.newestCheckboxRow = newestCheckboxRow;
    this.openHouseCheckboxRow = openHouseCheckboxRow;
    this.photoCountCheckboxRow = photoCountCheckboxRow;
    this.priceReducedCheckboxRow = priceReducedCheckboxRow;
    this.relevanceCheckboxRow = relevanceCheckboxRow;
    this.sortByCancelBtn = sortByCancelBtn;
    this.sortByTitle = sortByTitle;
    this.sortDoneButton = sortDoneButton;
    this.sortTopArea = sortTopArea;
  }

  /**
   * This is the view to attach or set as content; every child field lives beneath it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout attributes, and nothing is attached, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static SortBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. attachToRoot is
    // always false, so inflate returns the layout's own root rather than the parent, which is what
    // bind must receive. The attach step below is then the only place the view is added.
    View root = inflater.inflate(R.layout.sort_bottom_sheet_view, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in a fixed order, and id is updated before each lookup so it always names the
   * one that just failed. The cast of rootView happens only after all fourteen lookups succeed, so
   * a missing child is reported ahead of a wrong root type.
   */
  @NonNull
  public static SortBottomSheetViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only when
    // a break was taken, meaning some lookup returned null.
    missingId: {
      // Order matters for diagnosis. If a layout lacks both highest_price_checkbox_row and
      // sort_done_button, the highest-price check runs first and breaks out, so only that ID is
      // reported. Fixing it then exposes the next missing one.
      id = R.id.best_match_checkbox_row;
      FiltersCheckBoxRow bestMatchCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchCheckboxRow == null) {
        break missingId;
      }

      id = R.id.highest_price_checkbox_row;
      FiltersCheckBoxRow highestPriceCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (highestPriceCheckboxRow == null) {
        break missingId;
      }

      id = R.id.largest_sqft_checkbox_row;
      FiltersCheckBoxRow largestSqftCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (largestSqftCheckboxRow == null) {
        break missingId;
      }

      id = R.id.lowest_price_checkbox_row;
      FiltersCheckBoxRow lowestPriceCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (lowestPriceCheckboxRow == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.newest_checkbox_row;
      FiltersCheckBoxRow newestCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (newestCheckboxRow == null) {
        break missingId;
      }

      id = R.id.open_house_checkbox_row;
      FiltersCheckBoxRow openHouseCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (openHouseCheckboxRow == null) {
        break missingId;
      }

      id = R.id.photo_count_checkbox_row;
      FiltersCheckBoxRow photoCountCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (photoCountCheckboxRow == null) {
        break missingId;
      }

      id = R.id.price_reduced_checkbox_row;
      FiltersCheckBoxRow priceReducedCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (priceReducedCheckboxRow == null) {
        break missingId;
      }

      id = R.id.relevance_checkbox_row;
      FiltersCheckBoxRow relevanceCheckboxRow = ViewBindings.findChildViewById(rootView, id);
      if (relevanceCheckboxRow == null) {
        break missingId;
      }

      id = R.id.sort_by_cancel_btn;
      ImageView sortByCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortByCancelBtn == null) {
        break missingId;
      }

      id = R.id.sort_by_title;
      TextView sortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitle == null) {
        break missingId;
      }

      id = R.id.sort_done_button;
      Button sortDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (sortDoneButton == null) {
        break missingId;
      }

      id = R.id.sort_top_area;
      View sortTopArea = ViewBindings.findChildViewById(rootView, id);
      if (sortTopArea == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so each constructor argument
      // satisfies its @NonNull annotation.
      return new SortBottomSheetViewBinding((NestedScrollView) rootView, bestMatchCheckboxRow,
          highestPriceCheckboxRow, largestSqftCheckboxRow, lowestPriceCheckboxRow, mainLayout,
          newestCheckboxRow, openHouseCheckboxRow, photoCountCheckboxRow, priceReducedCheckboxRow,
          relevanceCheckboxRow, sortByCancelBtn, sortByTitle, sortDoneButton, sortTopArea);
    }
    // id still holds the ID of the failed lookup. getResourceName turns that int into a readable
    // name of the form package:id/entry, for example one ending in id/sort_done_button.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. Reaching it means the layout file and these lookups disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
