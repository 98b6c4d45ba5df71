/*
 * Binds the call card layout's views to typed fields through bind alone, since no inflate method
 * is offered here. bind looks up three text views by id and throws naming the first id not found.
 * The root must be a ConstraintLayout and serves as both the root and clCallCardUplift.
 */
package com.belvelix.ldplib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.R;

public final class LdpCallCardUpliftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView because bind casts the root view for both.
   */
  @NonNull
  public final ConstraintLayout clCallCardUplift;

  @NonNull
  public final TextView itemTextTop;

  @NonNull
  public final TextView itemTextValue;

  @NonNull
  public final TextView itemValue;

  private LdpCallCardUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCallCardUplift, @NonNull TextView itemTextTop,
      @NonNull TextView itemTextValue, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.clCallCardUplift = clCallCardUplift;
    this.itemTextTop = itemTextTop;
    this.itemTextValue = itemTextValue;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpCallCardUpliftBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id set to the
    // view that failed.
    missingId: {
      id = R.id.item_text_top;
      TextView itemTextTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTop == null) {
        break missingId;
      }

      id = R.id.item_text_value;
      TextView itemTextValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTextValue == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view error if the root has another
      // type.
      ConstraintLayout clCallCardUplift = (ConstraintLayout) rootView;

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new LdpCallCardUpliftBinding((ConstraintLayout) rootView, clCallCardUplift, itemTextTop,
          itemTextValue, itemValue);
    }
    // Converts the failed numeric id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
