/*
 * Binds the account row layout, a ConstraintLayout root with an arrow image and a title text, to
 * typed fields. inflate creates the layout, and bind looks up both children by id, throwing with
 * the name of the first id not found.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class AccountRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountRowArrow;

  @NonNull
  public final TextView accountRowTitle;

  private AccountRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountRowArrow, @NonNull TextView accountRowTitle) {
    this.rootView = rootView;
    this.accountRowArrow = accountRowArrow;
    this.accountRowTitle = accountRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; a null parent with
    // attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The arrow is checked first, so if both views are missing the message names the arrow's id.
      id = R.id.account_row_arrow;
      ImageView accountRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountRowArrow == null) {
        break missingId;
      }

      id = R.id.account_row_title;
      TextView accountRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountRowTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new AccountRowBinding((ConstraintLayout) rootView, accountRowArrow, accountRowTitle);
    }
    // Runs only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
