/*
 * Binds the saved_search_popup_item_share layout, a lone TextView that serves as both root and
 * popupItemText. Every path ends in bind, which only checks for null and casts; no descendants are
 * searched.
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

public final class SavedSearchPopupItemShareBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView popupItemText;

  @NonNull
  public static SavedSearchPopupItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchPopupItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater hands back the TextView itself. The manual addView
    // afterwards attaches it, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.saved_search_popup_item_share, parent, false);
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

  private SavedSearchPopupItemShareBinding(@NonNull TextView rootView,
      @NonNull TextView popupItemText) {
    this.rootView = rootView;
    this.popupItemText = popupItemText;
  }

  @NonNull
  public static SavedSearchPopupItemShareBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView popupItemText = (TextView) rootView;

    return new SavedSearchPopupItemShareBinding((TextView) rootView, popupItemText);
  }
}
