/*
 * Wraps an already inflated ConstraintLayout holding three TextViews in a typed binding. There is
 * no inflate method, so the hierarchy must be created elsewhere and handed to bind. bind resolves
 * the three ids in order and reuses the root as containerLayout. It throws a NullPointerException
 * naming the first missing id.
 */
package com.belvelix.ldplib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.R;

public final class LdpCallCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Assigned from the root itself in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView thirdTextView;

  private LdpCallCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.containerLayout = containerLayout;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpCallCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.T3;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.U3;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after T3 and U3 were found, and before b5 is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.b5;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new LdpCallCardBinding((ConstraintLayout) rootView, firstTextView, secondTextView,
          containerLayout, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
