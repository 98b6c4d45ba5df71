/*
 * Gives typed access to the four MenuItem views in the menu_searches_near_me layout, whose root is
 * a LinearLayout. The inflate overloads build the layout and pass its root to bind, which looks
 * the items up in a fixed order and keeps them with the root in final fields. A missing ID aborts
 * binding with a NullPointerException naming it, and a root of another type fails at the
 * LinearLayout cast.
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

public final class MenuSearchesNearMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem menuItemForRentNearMe;

  @NonNull
  public final MenuItem menuItemForSaleNearMe;

  @NonNull
  public final MenuItem menuItemRecentlySoldNearMe;

  @NonNull
  public final MenuItem menuItemStartNewSearch;

  private MenuSearchesNearMeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem menuItemForRentNearMe, @NonNull MenuItem menuItemForSaleNearMe,
      @NonNull MenuItem menuItemRecentlySoldNearMe, @NonNull MenuItem menuItemStartNewSearch) {
    this.rootView = rootView;
    this.menuItemForRentNearMe = menuItemForRentNearMe;
    this.menuItemForSaleNearMe = menuItemForSaleNearMe;
    this.menuItemRecentlySoldNearMe = menuItemRecentlySoldNearMe;
    this.menuItemStartNewSearch = menuItemStartNewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchesNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchesNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params while attachment happens
    // only on request below. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.menu_searches_near_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuSearchesNearMeBinding.bind(root);
  }

  @NonNull
  public static MenuSearchesNearMeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (for rent, for sale, recently sold, start new search) decides which ID the
    // error names when more than one is absent, because each lookup records its ID in id before
    // searching.
    missingId: {
      id = R.id.menu_item_forRentNearMe;
      // findChildViewById is generic, so the result gets its MenuItem type from this assignment; a
      // view with this ID but a different class throws ClassCastException here rather than
      // returning null.
      MenuItem menuItemForRentNearMe = ViewBindings.findChildViewById(rootView, id);
      if (menuItemForRentNearMe == null) {
        break missingId;
      }

      id = R.id.menu_item_forSaleNearMe;
      MenuItem menuItemForSaleNearMe = ViewBindings.findChildViewById(rootView, id);
      if (menuItemForSaleNearMe == null) {
        break missingId;
      }

      id = R.id.menu_item_recentlySoldNearMe;
      MenuItem menuItemRecentlySoldNearMe = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRecentlySoldNearMe == null) {
        break missingId;
      }

      id = R.id.menu_item_startNewSearch;
      MenuItem menuItemStartNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuItemStartNewSearch == null) {
        break missingId;
      }

      return new MenuSearchesNearMeBinding((LinearLayout) rootView, menuItemForRentNearMe,
          menuItemForSaleNearMe, menuItemRecentlySoldNearMe, menuItemStartNewSearch);
    }
    // Converts the recorded ID into its package:id/entry resource name so the exception message
    // names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
