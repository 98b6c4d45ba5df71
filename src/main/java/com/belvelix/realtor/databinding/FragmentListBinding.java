/*
 * Gives typed access to the views of the fragment_list layout, whose root is a LinearLayout.
 * inflate builds the layout from a LayoutInflater, optionally adds it to a parent, and hands the
 * root to bind. bind looks up six child views by id in a fixed order and throws on the first one
 * it cannot find; otherwise it passes them all to the private constructor. The fields are final
 * and never change after construction.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenuListView;
import com.belvelix.realtor.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuListView myRealEstateList;

  /**
   * This holds the ViewStub found at bind time and is not updated if the stub is later inflated
   * and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub noListingsViewStub;

  @NonNull
  public final ViewStub noListingsViewStubUplift;

  @NonNull
  public final FrameLayout removeSearchHintFramelayout;

  @NonNull
  public final TextView removeSearchHintText;

  @NonNull
  public final SwipeRefreshLayout searchResultsRefreshLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView myRealEstateList, @NonNull ViewStub noListingsViewStub,
      @NonNull ViewStub noListingsViewStubUplift,
      @NonNull FrameLayout removeSearchHintFramelayout, @NonNull TextView removeSearchHintText,
      @NonNull SwipeRefreshLayout searchResultsRefreshLayout) {
    this.rootView = rootView;
    this.myRealEstateList = myRealEstateList;
    this.noListingsViewStub = noListingsViewStub;
    this.noListingsViewStubUplift = noListingsViewStubUplift;
    this.removeSearchHintFramelayout = removeSearchHintFramelayout;
    this.removeSearchHintText = removeSearchHintText;
    this.searchResultsRefreshLayout = searchResultsRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so it only supplies layout params; addView attaches
    // afterwards. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is left unset here, but every break follows an assignment, so after the block it holds
    // the id that was not found. If the list is present but no_listings_view_stub is absent, the
    // second id is reported and later views are never checked.
    missingId: {
      id = R.id.my_real_estate_list;
      SwipeMenuListView myRealEstateList = ViewBindings.findChildViewById(rootView, id);
      if (myRealEstateList == null) {
        break missingId;
      }

      id = R.id.no_listings_view_stub;
      ViewStub noListingsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noListingsViewStub == null) {
        break missingId;
      }

      id = R.id.no_listings_view_stub_uplift;
      ViewStub noListingsViewStubUplift = ViewBindings.findChildViewById(rootView, id);
      if (noListingsViewStubUplift == null) {
        break missingId;
      }

      id = R.id.remove_search_hint_framelayout;
      FrameLayout removeSearchHintFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (removeSearchHintFramelayout == null) {
        break missingId;
      }

      id = R.id.remove_search_hint_text;
      TextView removeSearchHintText = ViewBindings.findChildViewById(rootView, id);
      if (removeSearchHintText == null) {
        break missingId;
      }

      id = R.id.search_results_refresh_layout;
      SwipeRefreshLayout searchResultsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRefreshLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentListBinding((LinearLayout) rootView, myRealEstateList, noListingsViewStub,
          noListingsViewStubUplift, removeSearchHintFramelayout, removeSearchHintText,
          searchResultsRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/my_real_estate_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
