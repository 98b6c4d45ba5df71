/*
 * Wraps an existing ConstraintLayout-rooted hierarchy of two ImageViews and three TextViews. Only
 * bind is offered, so the caller supplies a view that was already inflated. bind looks up the five
 * children by id, j0 through n0 in order, and constructs the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.belvelix.ldplib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.R;

public final class RentalAdvertiserInfoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Parameter order must match the call in bind. The three TextView parameters and the two
   * ImageView parameters share types, so reordering would compile but bind the wrong views.
   */
  private RentalAdvertiserInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalAdvertiserInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. For example, if j0 and k0 are found but l0 is not, the
    // break leaves id as l0 and the message names it.
    missingId: {
      id = R.id.j0;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.n0;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root cast throws if the view passed in is not a ConstraintLayout.
      return new RentalAdvertiserInfoSectionBinding((ConstraintLayout) rootView, firstImageView,
          firstTextView, secondTextView, thirdTextView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
