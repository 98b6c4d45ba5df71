/*
 * Binds the saved_search_popup_item_delete layout, whose root view is itself the text item, so no
 * child lookup takes place. Inflation goes through bind like every other route, and the resulting
 * holder exposes the same TextView both as getRoot and as popupItemText.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.R;

public final class SavedSearchPopupItemDeleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView popupItemText;

  @NonNull
  public static SavedSearchPopupItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchPopupItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the TextView root rather than parent;
    // addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.saved_search_popup_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SavedSearchPopupItemDeleteBinding(@NonNull TextView rootView,
      @NonNull TextView popupItemText) {
    this.rootView = rootView;
    this.popupItemText = popupItemText;
  }

  @NonNull
  public static SavedSearchPopupItemDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID search: the root is cast directly, which throws ClassCastException if the
    // view passed in is not a TextView.
    TextView popupItemText = (TextView) rootView;

    return new SavedSearchPopupItemDeleteBinding((TextView) rootView, popupItemText);
  }
}
