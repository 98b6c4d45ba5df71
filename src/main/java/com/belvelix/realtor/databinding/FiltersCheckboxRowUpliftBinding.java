/*
 * Binds a row layout holding a RadioButton and a TextView, which is inflated straight into a
 * caller's container rather than under a root of its own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that container. bind fails on the first
 * of its two IDs it cannot find.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class FiltersCheckboxRowUpliftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton filtersCheckboxCheck;

  @NonNull
  public final TextView filtersCheckboxText;

  private FiltersCheckboxRowUpliftBinding(@NonNull View rootView,
      @NonNull RadioButton filtersCheckboxCheck, @NonNull TextView filtersCheckboxText) {
    this.rootView = rootView;
    this.filtersCheckboxCheck = filtersCheckboxCheck;
    this.filtersCheckboxText = filtersCheckboxText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersCheckboxRowUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout has no root of its own to return. A null parent is
    // rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the row's views become children of parent,
    // and bind looks them up there.
    inflater.inflate(R.layout.filters_checkbox_row_uplift, parent);
    return bind(parent);
  }

  @NonNull
  public static FiltersCheckboxRowUpliftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.filters_checkbox_check;
      RadioButton filtersCheckboxCheck = ViewBindings.findChildViewById(rootView, id);
      if (filtersCheckboxCheck == null) {
        break missingId;
      }

      id = R.id.filters_checkbox_text;
      TextView filtersCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (filtersCheckboxText == null) {
        break missingId;
      }

      return new FiltersCheckboxRowUpliftBinding(rootView, filtersCheckboxCheck, filtersCheckboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
