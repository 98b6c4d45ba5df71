/*
 * Binds the menu_custom layout, a LinearLayout root that is itself the menu section, holding a
 * separator view and six numbered custom menu entries. inflate creates the hierarchy and passes
 * its root to bind. bind checks the separator and the entries by id in order and throws, naming
 * the first one absent. The section field is not looked up, because it is the root, so getRoot and
 * menuSectionCustom return the same object.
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

public final class MenuCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View dynamicLinksSeparator;

  /**
   * Six entries share one type and are told apart only by their numbered ids. Swapping two in the
   * constructor call would compile and put the wrong entry in a field.
   */
  @NonNull
  public final MenuItem menuItemCustom1;

  @NonNull
  public final MenuItem menuItemCustom2;

  @NonNull
  public final MenuItem menuItemCustom3;

  @NonNull
  public final MenuItem menuItemCustom4;

  @NonNull
  public final MenuItem menuItemCustom5;

  @NonNull
  public final MenuItem menuItemCustom6;

  /**
   * The same object as rootView, filled from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout menuSectionCustom;

  private MenuCustomBinding(@NonNull LinearLayout rootView,
      @NonNull View dynamicLinksSeparator, @NonNull MenuItem menuItemCustom1,
      @NonNull MenuItem menuItemCustom2, @NonNull MenuItem menuItemCustom3,
      @NonNull MenuItem menuItemCustom4, @NonNull MenuItem menuItemCustom5,
      @NonNull MenuItem menuItemCustom6, @NonNull LinearLayout menuSectionCustom) {
    this.rootView = rootView;
    this.dynamicLinksSeparator = dynamicLinksSeparator;
    this.menuItemCustom1 = menuItemCustom1;
    this.menuItemCustom2 = menuItemCustom2;
    this.menuItemCustom3 = menuItemCustom3;
    this.menuItemCustom4 = menuItemCustom4;
    this.menuItemCustom5 = menuItemCustom5;
    this.menuItemCustom6 = menuItemCustom6;
    this.menuSectionCustom = menuSectionCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, and addView is called afterwards, so bind always gets the layout's
    // own top view. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.dynamic_links_separator;
      // If menuItem_custom_4 is missing, the separator and the first three entries are found, id
      // is left at R.id.menuItem_custom_4, and the exception names that id.
      View dynamicLinksSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLinksSeparator == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_1;
      MenuItem menuItemCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom1 == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_2;
      MenuItem menuItemCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom2 == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_3;
      MenuItem menuItemCustom3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom3 == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_4;
      MenuItem menuItemCustom4 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom4 == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_5;
      MenuItem menuItemCustom5 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom5 == null) {
        break missingId;
      }

      id = R.id.menuItem_custom_6;
      MenuItem menuItemCustom6 = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCustom6 == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the section, being the root, is taken by
      // cast instead of by id. It can never be missing, only of the wrong class, which throws
      // ClassCastException.
      LinearLayout menuSectionCustom = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as menuSectionCustom.
      return new MenuCustomBinding((LinearLayout) rootView, dynamicLinksSeparator, menuItemCustom1, menuItemCustom2, menuItemCustom3, menuItemCustom4, menuItemCustom5, menuItemCustom6, menuSectionCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
