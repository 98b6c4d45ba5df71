/*
 * Binds sort_simple_spinner_item_uplift, a single-TextView layout; the holder stores that one view
 * twice, as getRoot and as text1. Each inflate overload ends in bind, which checks for null and
 * casts, with no child lookup.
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

public final class SortSimpleSpinnerItemUpliftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public static SortSimpleSpinnerItemUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortSimpleSpinnerItemUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, so that it returns the TextView root. Attaching is left to
    // addView, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.sort_simple_spinner_item_uplift, parent, false);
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

  private SortSimpleSpinnerItemUpliftBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static SortSimpleSpinnerItemUpliftBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new SortSimpleSpinnerItemUpliftBinding((TextView) rootView, text1);
  }
}
