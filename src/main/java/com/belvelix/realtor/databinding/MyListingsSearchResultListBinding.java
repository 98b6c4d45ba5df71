/*
 * Binds the my_listings_search_result_list layout, a ConstraintLayout root holding a
 * CoBuyerHeaderView, an AppCompatButton, a sort TextView, a SwipeRefreshLayout, a map FrameLayout,
 * a RecyclerView, a ViewStub and ConstraintLayout helpers. The inflate overloads build the layout
 * and pass its root to bind, which runs ten lookups in a fixed order and stores each result in a
 * final field. The root is exposed twice, through getRoot and through myListingsParent, and both
 * are the same object. A missing ID stops binding with a NullPointerException naming the first ID
 * not found.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.CoBuyerHeaderView;
import com.belvelix.realtor.R;

public final class MyListingsSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoBuyerHeaderView coBuyerHeader;

  @NonNull
  public final AppCompatButton mapListButton;

  /**
   * A ConstraintLayout Group has no children of its own; it applies properties such as visibility
   * to the views it references inside the same ConstraintLayout.
   */
  @NonNull
  public final Group myListingsMapListSpinnerGroup;

  /**
   * The same object as rootView, taken from the root during bind, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout myListingsParent;

  @NonNull
  public final SwipeRefreshLayout myListingsSwipeRefreshLayout;

  @NonNull
  public final View myListingsTopBackground;

  /**
   * A Guideline is an invisible positioning helper for the ConstraintLayout, not displayed
   * content.
   */
  @NonNull
  public final Guideline myListingsTopGuideline;

  /**
   * This is the stub as found at bind time. After the stub is inflated it is replaced in the
   * hierarchy, so this reference no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub noListingsViewStub;

  @NonNull
  public final FrameLayout searchResultsMap;

  @NonNull
  public final TextView sortSpinner;

  @NonNull
  public final RecyclerView srpListingsListview;

  private MyListingsSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoBuyerHeaderView coBuyerHeader, @NonNull AppCompatButton mapListButton,
      @NonNull Group myListingsMapListSpinnerGroup, @NonNull ConstraintLayout myListingsParent,
      @NonNull SwipeRefreshLayout myListingsSwipeRefreshLayout, @NonNull View myListingsTopBackground,
      @NonNull Guideline myListingsTopGuideline, @NonNull ViewStub noListingsViewStub,
      @NonNull FrameLayout searchResultsMap, @NonNull TextView sortSpinner,
      @NonNull RecyclerView srpListingsListview) {
    this.rootView = rootView;
    this.coBuyerHeader = coBuyerHeader;
    this.mapListButton = mapListButton;
    this.myListingsMapListSpinnerGroup = myListingsMapListSpinnerGroup;
    this.myListingsParent = myListingsParent;
    this.myListingsSwipeRefreshLayout = myListingsSwipeRefreshLayout;
    this.myListingsTopBackground = myListingsTopBackground;
    this.myListingsTopGuideline = myListingsTopGuideline;
    this.noListingsViewStub = noListingsViewStub;
    this.searchResultsMap = searchResultsMap;
    this.sortSpinner = sortSpinner;
    this.srpListingsListview = srpListingsListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below lets a non-null parent supply layout params
    // while attachToParent alone controls attachment. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_listings_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MyListingsSearchResultListBinding.bind(root);
  }

  @NonNull
  public static MyListingsSearchResultListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that failed. The
    // order of the lookups below therefore decides which ID the error reports.
    missingId: {
      id = R.id.co_buyer_header;
      CoBuyerHeaderView coBuyerHeader = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerHeader == null) {
        break missingId;
      }

      id = R.id.map_list_button;
      AppCompatButton mapListButton = ViewBindings.findChildViewById(rootView, id);
      if (mapListButton == null) {
        break missingId;
      }

      id = R.id.my_listings_map_list_spinner_group;
      Group myListingsMapListSpinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (myListingsMapListSpinnerGroup == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no ID check is needed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout myListingsParent = (ConstraintLayout) rootView;

      id = R.id.my_listings_swipe_refresh_layout;
      SwipeRefreshLayout myListingsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myListingsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_listings_top_background;
      View myListingsTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (myListingsTopBackground == null) {
        break missingId;
      }

      id = R.id.my_listings_top_guideline;
      Guideline myListingsTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (myListingsTopGuideline == null) {
        break missingId;
      }

      id = R.id.no_listings_view_stub;
      ViewStub noListingsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noListingsViewStub == null) {
        break missingId;
      }

      id = R.id.search_results_map;
      FrameLayout searchResultsMap = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMap == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      TextView sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.srp_listings_listview;
      RecyclerView srpListingsListview = ViewBindings.findChildViewById(rootView, id);
      if (srpListingsListview == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so two fields of the binding reference one
      // view.
      return new MyListingsSearchResultListBinding((ConstraintLayout) rootView, coBuyerHeader,
          mapListButton, myListingsMapListSpinnerGroup, myListingsParent,
          myListingsSwipeRefreshLayout, myListingsTopBackground, myListingsTopGuideline,
          noListingsViewStub, searchResultsMap, sortSpinner, srpListingsListview);
    }
    // getResourceName yields a package:id/entry name, for example ending in id/sort_spinner, so
    // the message identifies the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
