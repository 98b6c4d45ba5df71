/*
 * Binds the get_moving_quote_dialog layout: a LinearLayout root holding two required buttons.
 * inflate builds the tree and hands its root to bind, which returns a binding only when both
 * buttons are found.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class GetMovingQuoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final Button likeFreeQuoteBtn;
  
  @NonNull
  public final Button noThanksBtn;
  
  private GetMovingQuoteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button likeFreeQuoteBtn, @NonNull Button noThanksBtn) {
    this.rootView = rootView;
    this.likeFreeQuoteBtn = likeFreeQuoteBtn;
    this.noThanksBtn = noThanksBtn;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GetMovingQuoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GetMovingQuoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.get_moving_quote_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static GetMovingQuoteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like_free_quote_btn;
      Button likeFreeQuoteBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (likeFreeQuoteBtn == null) {
        break missingId;
      }
      id = R.id.no_thanks_btn;
      Button noThanksBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }
      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new GetMovingQuoteDialogBinding((LinearLayout) rootView, likeFreeQuoteBtn, noThanksBtn);
    }
    // Example: if like_free_quote_btn is missing, the first check breaks at once and the message
    // names that id, so no_thanks_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
