/*
 * Binds R.layout.search_results_fabs_layout_land into typed fields over a ConstraintLayout root.
 * The inflate overloads create the layout and hand its root to bind. bind casts that root, looks
 * up the three buttons in order and builds the binding only when all are found. The root is stored
 * twice, as rootView and as mapFabsWrapper, so both fields name one view.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvelix.realtor.R;

/**
 * Holds the views of R.layout.search_results_fabs_layout_land. It has the same FAB fields as
 * SearchResultsFabsLayoutBinding but no torsaZoPromoTag.
 */
public final class SearchResultsFabsLayoutLandBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the cast root, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mapFabsWrapper;

  @NonNull
  public final FloatingActionButton searchMapViewDrawnSearchFabButton;

  @NonNull
  public final FloatingActionButton searchMapViewMapOptionsFabButton;

  @NonNull
  public final FloatingActionButton searchMapViewMyLocationFabButton;

  private SearchResultsFabsLayoutLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapFabsWrapper,
      @NonNull FloatingActionButton searchMapViewDrawnSearchFabButton,
      @NonNull FloatingActionButton searchMapViewMapOptionsFabButton,
      @NonNull FloatingActionButton searchMapViewMyLocationFabButton) {
    this.rootView = rootView;
    this.mapFabsWrapper = mapFabsWrapper;
    this.searchMapViewDrawnSearchFabButton = searchMapViewDrawnSearchFabButton;
    this.searchMapViewMapOptionsFabButton = searchMapViewMapOptionsFabButton;
    this.searchMapViewMyLocationFabButton = searchMapViewMyLocationFabButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFabsLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFabsLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_fabs_layout_land, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFabsLayoutLandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any button
      // is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.search_mapView_drawnSearchFab_button;
      FloatingActionButton searchMapViewDrawnSearchFabButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMapViewDrawnSearchFabButton == null) {
        break missingId;
      }

      id = R.id.search_mapView_mapOptionsFab_button;
      FloatingActionButton searchMapViewMapOptionsFabButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMapViewMapOptionsFabButton == null) {
        break missingId;
      }

      id = R.id.search_mapView_myLocationFab_button;
      FloatingActionButton searchMapViewMyLocationFabButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMapViewMyLocationFabButton == null) {
        break missingId;
      }

      return new SearchResultsFabsLayoutLandBinding(rootView_, rootView_,
          searchMapViewDrawnSearchFabButton, searchMapViewMapOptionsFabButton,
          searchMapViewMyLocationFabButton);
    }
    // Only the first missing button, in the order of the lookups above, is named here; buttons
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
