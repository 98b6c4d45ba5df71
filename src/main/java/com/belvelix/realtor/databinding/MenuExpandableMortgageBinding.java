/*
 * Binds the views of the menu_expandable_mortgage layout, whose content is inflated straight into
 * a caller-supplied parent instead of forming a standalone tree. inflate adds that content to the
 * parent and then binds against the parent, so getRoot returns the caller's ViewGroup rather than
 * a view this class created. bind resolves six text items and a header row (container, expand
 * icon, item icon, title) in a fixed order and throws a NullPointerException naming the first
 * missing ID. Any View containing all ten IDs can be bound, since the root is kept untyped.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class MenuExpandableMortgageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView menuItemAffordabilityCalc;

  @NonNull
  public final TextView menuItemCheckMortgageRates;

  @NonNull
  public final TextView menuItemGetPreApproved;

  @NonNull
  public final TextView menuItemMortgageCalculator;

  @NonNull
  public final TextView menuItemMortgageRates;

  @NonNull
  public final TextView menuItemVeteranBenefits;

  @NonNull
  public final RelativeLayout menuMortgage;

  @NonNull
  public final ImageView menuMortgageExpandIcon;

  @NonNull
  public final ImageView menuMortgageItemIcon;

  @NonNull
  public final TextView menuMortgageItemTitle;

  private MenuExpandableMortgageBinding(@NonNull View rootView,
      @NonNull TextView menuItemAffordabilityCalc, @NonNull TextView menuItemCheckMortgageRates,
      @NonNull TextView menuItemGetPreApproved, @NonNull TextView menuItemMortgageCalculator,
      @NonNull TextView menuItemMortgageRates, @NonNull TextView menuItemVeteranBenefits,
      @NonNull RelativeLayout menuMortgage, @NonNull ImageView menuMortgageExpandIcon,
      @NonNull ImageView menuMortgageItemIcon, @NonNull TextView menuMortgageItemTitle) {
    this.rootView = rootView;
    this.menuItemAffordabilityCalc = menuItemAffordabilityCalc;
    this.menuItemCheckMortgageRates = menuItemCheckMortgageRates;
    this.menuItemGetPreApproved = menuItemGetPreApproved;
    this.menuItemMortgageCalculator = menuItemMortgageCalculator;
    this.menuItemMortgageRates = menuItemMortgageRates;
    this.menuItemVeteranBenefits = menuItemVeteranBenefits;
    this.menuMortgage = menuMortgage;
    this.menuMortgageExpandIcon = menuMortgageExpandIcon;
    this.menuMortgageItemIcon = menuMortgageItemIcon;
    this.menuMortgageItemTitle = menuMortgageItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuExpandableMortgageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is only an annotation; without a parent there
    // is nothing to inflate into or to bind against, so the call fails here with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and binding then searches
    // parent itself. For that reason this class has no standalone overload and no attachToParent
    // flag.
    inflater.inflate(R.layout.menu_expandable_mortgage, parent);
    return MenuExpandableMortgageBinding.bind(parent);
  }

  @NonNull
  public static MenuExpandableMortgageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the ID that failed. The
    // order of the lookups below decides which ID is reported when several are missing.
    missingId: {
      id = R.id.menu_item_affordability_calc;
      TextView menuItemAffordabilityCalc = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAffordabilityCalc == null) {
        break missingId;
      }

      id = R.id.menu_item_check_mortgage_rates;
      TextView menuItemCheckMortgageRates = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCheckMortgageRates == null) {
        break missingId;
      }

      id = R.id.menu_item_get_pre_approved;
      TextView menuItemGetPreApproved = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGetPreApproved == null) {
        break missingId;
      }

      id = R.id.menu_item_mortgage_calculator;
      TextView menuItemMortgageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMortgageCalculator == null) {
        break missingId;
      }

      id = R.id.menu_item_mortgage_rates;
      TextView menuItemMortgageRates = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMortgageRates == null) {
        break missingId;
      }

      id = R.id.menu_item_veteran_benefits;
      TextView menuItemVeteranBenefits = ViewBindings.findChildViewById(rootView, id);
      if (menuItemVeteranBenefits == null) {
        break missingId;
      }

      // The header row lookups come after the six item lookups, so when both an item and a header
      // view are missing, the error names the item.
      id = R.id.menu_mortgage;
      RelativeLayout menuMortgage = ViewBindings.findChildViewById(rootView, id);
      if (menuMortgage == null) {
        break missingId;
      }

      id = R.id.menu_mortgage_expand_icon;
      ImageView menuMortgageExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuMortgageExpandIcon == null) {
        break missingId;
      }

      id = R.id.menu_mortgage_item_icon;
      ImageView menuMortgageItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuMortgageItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_mortgage_item_title;
      TextView menuMortgageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuMortgageItemTitle == null) {
        break missingId;
      }

      // No cast is applied because rootView is stored as View, so the only requirement on the
      // bound view is that all ten IDs resolve.
      return new MenuExpandableMortgageBinding(rootView, menuItemAffordabilityCalc,
          menuItemCheckMortgageRates, menuItemGetPreApproved, menuItemMortgageCalculator,
          menuItemMortgageRates, menuItemVeteranBenefits, menuMortgage, menuMortgageExpandIcon,
          menuMortgageItemIcon, menuMortgageItemTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/menu_mortgage when that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
