/*
 * Binds the menu_company layout, a LinearLayout root with five menu entries, to public fields for
 * callers to configure. inflate creates the hierarchy and hands its root to bind. bind looks up
 * the entries by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The five fields are set once in the private constructor and never reassigned.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.menu.MenuItem;

/**
 * Holds the five entries of menu_company. MenuItem here is com.belvelix.realtor.menu.MenuItem, not
 * android.view.MenuItem, so each entry in the layout must be that view class.
 */
public final class MenuCompanyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem menuItemAccessibility;

  @NonNull
  public final MenuItem menuItemFeedback;

  @NonNull
  public final MenuItem menuItemListRental;

  @NonNull
  public final MenuItem menuItemRateApp;

  @NonNull
  public final MenuItem menuItemSettings;

  /**
   * Only bind calls this, and only after all five lookups succeeded, so no field is ever null.
   */
  private MenuCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem menuItemAccessibility, @NonNull MenuItem menuItemFeedback,
      @NonNull MenuItem menuItemListRental, @NonNull MenuItem menuItemRateApp,
      @NonNull MenuItem menuItemSettings) {
    this.rootView = rootView;
    this.menuItemAccessibility = menuItemAccessibility;
    this.menuItemFeedback = menuItemFeedback;
    this.menuItemListRental = menuItemListRental;
    this.menuItemRateApp = menuItemRateApp;
    this.menuItemSettings = menuItemSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done afterwards with addView, so root is the layout's own
    // top view. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.menuItem_accessibility;
      // findChildViewById is generic, so assigning its result to MenuItem casts the found view. If
      // a view with this id has another class, it fails here with ClassCastException rather than
      // through the missing-id path.
      MenuItem menuItemAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAccessibility == null) {
        break missingId;
      }

      id = R.id.menuItem_feedback;
      MenuItem menuItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFeedback == null) {
        break missingId;
      }

      id = R.id.menuItem_list_rental;
      MenuItem menuItemListRental = ViewBindings.findChildViewById(rootView, id);
      if (menuItemListRental == null) {
        break missingId;
      }

      id = R.id.menuItem_rate_app;
      MenuItem menuItemRateApp = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRateApp == null) {
        break missingId;
      }

      id = R.id.menuItem_settings;
      MenuItem menuItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of menu_company is not a LinearLayout.
      return new MenuCompanyBinding((LinearLayout) rootView, menuItemAccessibility, menuItemFeedback, menuItemListRental, menuItemRateApp, menuItemSettings);
    }
    // If menuItem_rate_app is the first one absent, the first three lookups succeed, id is left at
    // R.id.menuItem_rate_app, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
