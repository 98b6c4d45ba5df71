/*
 * Binds the my_listings_none_layout_uplift tree, rooted in a NestedScrollView, to a Guideline,
 * three buttons, a title and an inner ConstraintLayout. inflate creates the tree from
 * R.layout.my_listings_none_layout_uplift and calls bind, which looks up the six children by ID in
 * order. bind then builds the binding through the private constructor. Any gap ends in a
 * NullPointerException naming the first missing ID. Every field other than the root comes from a
 * lookup below the root, none from a cast of the root itself.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class MyListingsNoneLayoutUpliftBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but it is still required
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Button myListingsLoginButton;

  @NonNull
  public final Button noListingsButton;

  @NonNull
  public final Button noListingsButtonOutlined;

  @NonNull
  public final TextView noListingsTitle;

  /**
   * Found by ID under the NestedScrollView root, so it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private MyListingsNoneLayoutUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideline5, @NonNull Button myListingsLoginButton,
      @NonNull Button noListingsButton, @NonNull Button noListingsButtonOutlined,
      @NonNull TextView noListingsTitle, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.myListingsLoginButton = myListingsLoginButton;
    this.noListingsButton = noListingsButton;
    this.noListingsButtonOutlined = noListingsButtonOutlined;
    this.noListingsTitle = noListingsTitle;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsNoneLayoutUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsNoneLayoutUpliftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout root and parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.my_listings_none_layout_uplift, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. With a
    // valid parent, the view is added before bind checks it, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsNoneLayoutUpliftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If guideline5 is present but my_listings_login_button is absent, id is left at
    // R.id.my_listings_login_button and the four later checks never run.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.my_listings_login_button;
      Button myListingsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (myListingsLoginButton == null) {
        break missingId;
      }

      id = R.id.no_listings_button;
      Button noListingsButton = ViewBindings.findChildViewById(rootView, id);
      if (noListingsButton == null) {
        break missingId;
      }

      id = R.id.no_listings_button_outlined;
      Button noListingsButtonOutlined = ViewBindings.findChildViewById(rootView, id);
      if (noListingsButtonOutlined == null) {
        break missingId;
      }

      id = R.id.no_listings_title;
      TextView noListingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noListingsTitle == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, and a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new MyListingsNoneLayoutUpliftBinding((NestedScrollView) rootView, guideline5,
          myListingsLoginButton, noListingsButton, noListingsButtonOutlined, noListingsTitle,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
