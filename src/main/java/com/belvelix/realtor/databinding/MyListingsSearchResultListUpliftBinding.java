/*
 * Holds typed references to the views of the my_listings_search_result_list_uplift layout, so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child by ID in a fixed order and then
 * calls the private constructor with all of them. If any lookup comes back null, bind throws
 * instead of returning, so every public field of a returned binding is set. The root must be a
 * ConstraintLayout, because bind casts it to one.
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

public final class MyListingsSearchResultListUpliftBinding implements ViewBinding {
  /**
   * Same object as myListingsParent, because bind passes the cast root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoBuyerHeaderView coBuyerHeader;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatButton mapListButton;

  @NonNull
  public final Group myListingsMapListSpinnerGroup;

  /**
   * Not a child lookup: bind casts the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout myListingsParent;

  @NonNull
  public final SwipeRefreshLayout myListingsSwipeRefreshLayout;

  @NonNull
  public final View myListingsTopBackground;

  @NonNull
  public final Guideline myListingsTopGuideline;

  @NonNull
  public final ViewStub noListingsViewStub;

  @NonNull
  public final FrameLayout searchResultsMap;

  @NonNull
  public final TextView sortSpinner;

  @NonNull
  public final RecyclerView srpListingsListview;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private MyListingsSearchResultListUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoBuyerHeaderView coBuyerHeader, @NonNull LinearLayout header,
      @NonNull AppCompatButton mapListButton, @NonNull Group myListingsMapListSpinnerGroup,
      @NonNull ConstraintLayout myListingsParent,
      @NonNull SwipeRefreshLayout myListingsSwipeRefreshLayout, @NonNull View myListingsTopBackground,
      @NonNull Guideline myListingsTopGuideline, @NonNull ViewStub noListingsViewStub,
      @NonNull FrameLayout searchResultsMap, @NonNull TextView sortSpinner,
      @NonNull RecyclerView srpListingsListview, @NonNull View topDivider) {
    this.rootView = rootView;
    this.coBuyerHeader = coBuyerHeader;
    this.header = header;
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
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSearchResultListUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is detached and its layout params are built without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSearchResultListUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, so here the parent only
    // supplies layout params. When attachToParent is true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.my_listings_search_result_list_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSearchResultListUpliftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup makes break jump past the return to the throw below, with id still holding the
    // ID that failed. Later views are not looked up, so only the first missing one is reported.
    missingId: {
      id = R.id.co_buyer_header;
      // findChildViewById is generic, so the cast to CoBuyerHeaderView happens on assignment. A
      // view with this ID but another type throws ClassCastException rather than reaching the null
      // check.
      CoBuyerHeaderView coBuyerHeader = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerHeader == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // This step does no search. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after the first four lookups and before the rest run.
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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast a second time for the
      // private rootView field.
      return new MyListingsSearchResultListUpliftBinding((ConstraintLayout) rootView, coBuyerHeader,
          header, mapListButton, myListingsMapListSpinnerGroup, myListingsParent,
          myListingsSwipeRefreshLayout, myListingsTopBackground, myListingsTopGuideline,
          noListingsViewStub, searchResultsMap, sortSpinner, srpListingsListview, topDivider);
    }
    // Example: if header is missing, break happens with id equal to R.id.header. getResourceName
    // returns a name of the form package:id/header, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
