/*
 * Binds the fabs_uplift_land layout to typed fields with the same three buttons and the same ids
 * as the portrait binding. Callers can therefore treat either binding alike. inflate creates the
 * view tree and passes its root to bind, which resolves each button or throws naming the first one
 * it could not find.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvelix.realtor.R;

public final class FabsUpliftLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton currentLocationFab;

  @NonNull
  public final FloatingActionButton drawFab;

  @NonNull
  public final ConstraintLayout mapFabsWrapper;

  @NonNull
  public final FloatingActionButton mapOptionsFab;

  /**
   * Private so that an instance exists only once bind has resolved every required view.
   */
  private FabsUpliftLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton currentLocationFab, @NonNull FloatingActionButton drawFab,
      @NonNull ConstraintLayout mapFabsWrapper, @NonNull FloatingActionButton mapOptionsFab) {
    this.rootView = rootView;
    this.currentLocationFab = currentLocationFab;
    this.drawFab = drawFab;
    this.mapFabsWrapper = mapFabsWrapper;
    this.mapOptionsFab = mapOptionsFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabsUpliftLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabsUpliftLandBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be created; attaching is done separately
    // below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fabs_uplift_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabsUpliftLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.current_location_fab;
      FloatingActionButton currentLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFab == null) {
        break missingId;
      }

      id = R.id.draw_fab;
      FloatingActionButton drawFab = ViewBindings.findChildViewById(rootView, id);
      if (drawFab == null) {
        break missingId;
      }

      // The root view doubles as the wrapper, so bind throws ClassCastException for any root that
      // is not a ConstraintLayout.
      ConstraintLayout mapFabsWrapper = (ConstraintLayout) rootView;

      id = R.id.map_options_fab;
      FloatingActionButton mapOptionsFab = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsFab == null) {
        break missingId;
      }

      return new FabsUpliftLandBinding((ConstraintLayout) rootView, currentLocationFab, drawFab,
          mapFabsWrapper, mapOptionsFab);
    }
    // The lookup order decides the report: a missing current_location_fab is named even if the
    // other two buttons are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
