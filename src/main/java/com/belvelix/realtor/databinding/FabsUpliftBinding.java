/*
 * Gives typed access to the views of the fabs_uplift layout. inflate builds the view tree from the
 * layout resource and hands the root to bind. bind can also be called on its own with a view that
 * is already inflated. bind finds the three floating action buttons by id and keeps them together
 * with the root, so a binding is valid only for the tree it was built from.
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

public final class FabsUpliftBinding implements ViewBinding {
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
   * Private so that every instance comes from bind, after each required view has been found.
   */
  private FabsUpliftBinding(@NonNull ConstraintLayout rootView,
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
  public static FabsUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabsUpliftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the view by hand, so parent only supplies layout
    // params during inflation. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fabs_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabsUpliftBinding bind(@NonNull View rootView) {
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

      // The wrapper is the root itself, so rootView must be a ConstraintLayout or this cast throws
      // ClassCastException. mapFabsWrapper and getRoot return the same object.
      ConstraintLayout mapFabsWrapper = (ConstraintLayout) rootView;

      id = R.id.map_options_fab;
      FloatingActionButton mapOptionsFab = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsFab == null) {
        break missingId;
      }

      return new FabsUpliftBinding((ConstraintLayout) rootView, currentLocationFab, drawFab,
          mapFabsWrapper, mapOptionsFab);
    }
    // Example: if both draw_fab and map_options_fab are absent, the break after draw_fab leaves id
    // set to draw_fab, so the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
