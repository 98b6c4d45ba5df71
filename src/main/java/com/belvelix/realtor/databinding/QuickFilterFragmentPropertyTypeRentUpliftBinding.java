/*
 * Binds the views of the rental property-type quick filter layout to typed fields, so callers
 * reach the cancel image, the title, the divider and five check boxes with their labels without
 * looking them up. Either inflate overload builds the view tree from the layout resource and hands
 * its root to bind. bind looks up each required child by id in a fixed order and passes them all
 * to the private constructor. Lookup stops at the first absent id, and bind then throws naming
 * that id, so a returned binding has every field set. All fields are final, so a binding stays
 * tied to the one tree it was bound to.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class QuickFilterFragmentPropertyTypeRentUpliftBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to NestedScrollView; a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View centreDivider;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView quickFilterCancelBtn;

  /**
   * Same object as rootView. bind takes it by cast, not by id lookup, because
   * ViewBindings.findChildViewById searches only below the view it is given and would never match
   * the root itself.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  /**
   * Each check box below is paired with the TextView that follows it; bind looks up the box first,
   * then its label.
   */
  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeApartment;

  @NonNull
  public final TextView quickFilterPropTypeApartmentLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCondo;

  @NonNull
  public final TextView quickFilterPropTypeCondoLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeOther;

  @NonNull
  public final TextView quickFilterPropTypeOtherLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeSingleFamily;

  @NonNull
  public final TextView quickFilterPropTypeSingleFamilyLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeTownhome;

  @NonNull
  public final TextView quickFilterPropTypeTownhomeLabel;

  @NonNull
  public final TextView quickFilterPropertyTypeTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private QuickFilterFragmentPropertyTypeRentUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull View centreDivider, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView quickFilterCancelBtn, @NonNull NestedScrollView quickFilterLayout,
      @NonNull AppCompatCheckBox quickFilterPropTypeApartment,
      @NonNull TextView quickFilterPropTypeApartmentLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondo,
      @NonNull TextView quickFilterPropTypeCondoLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeOther,
      @NonNull TextView quickFilterPropTypeOtherLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeSingleFamily,
      @NonNull TextView quickFilterPropTypeSingleFamilyLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeTownhome,
      @NonNull TextView quickFilterPropTypeTownhomeLabel,
      @NonNull TextView quickFilterPropertyTypeTitle) {
    this.rootView = rootView;
    this.centreDivider = centreDivider;
    this.mainLayout = mainLayout;
    this.quickFilterCancelBtn = quickFilterCancelBtn;
    this.quickFilterLayout = quickFilterLayout;
    this.quickFilterPropTypeApartment = quickFilterPropTypeApartment;
    this.quickFilterPropTypeApartmentLabel = quickFilterPropTypeApartmentLabel;
    this.quickFilterPropTypeCondo = quickFilterPropTypeCondo;
    this.quickFilterPropTypeCondoLabel = quickFilterPropTypeCondoLabel;
    this.quickFilterPropTypeOther = quickFilterPropTypeOther;
    this.quickFilterPropTypeOtherLabel = quickFilterPropTypeOtherLabel;
    this.quickFilterPropTypeSingleFamily = quickFilterPropTypeSingleFamily;
    this.quickFilterPropTypeSingleFamilyLabel = quickFilterPropTypeSingleFamilyLabel;
    this.quickFilterPropTypeTownhome = quickFilterPropTypeTownhome;
    this.quickFilterPropTypeTownhomeLabel = quickFilterPropTypeTownhomeLabel;
    this.quickFilterPropertyTypeTitle = quickFilterPropertyTypeTitle;
  }

  /**
   * Returns the view bind was given, which is also reachable as quickFilterLayout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeRentUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeRentUpliftBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root is added by hand below. A non-null parent
    // here still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_rent_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a NestedScrollView whose
   * descendants hold every required id.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeRentUpliftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id names it in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. For
      // example, if main_layout is absent, id is R.id.main_layout when control leaves the block.
      id = R.id.centre_divider;
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // If a view is found under this id but is of another type, this line throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      ImageView quickFilterCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // Runs after three lookups, so a layout lacking centre_divider reports that id before a
      // wrong root type is noticed.
      NestedScrollView quickFilterLayout = (NestedScrollView) rootView;

      id = R.id.quick_filter_prop_type_apartment;
      AppCompatCheckBox quickFilterPropTypeApartment = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeApartment == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_apartment_label;
      TextView quickFilterPropTypeApartmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeApartmentLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_condo;
      AppCompatCheckBox quickFilterPropTypeCondo = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondo == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_condo_label;
      TextView quickFilterPropTypeCondoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondoLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_other;
      AppCompatCheckBox quickFilterPropTypeOther = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeOther == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_other_label;
      TextView quickFilterPropTypeOtherLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeOtherLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_single_family;
      AppCompatCheckBox quickFilterPropTypeSingleFamily = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeSingleFamily == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_single_family_label;
      TextView quickFilterPropTypeSingleFamilyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeSingleFamilyLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_townhome;
      AppCompatCheckBox quickFilterPropTypeTownhome = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeTownhome == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_townhome_label;
      TextView quickFilterPropTypeTownhomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeTownhomeLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_property_type_title;
      TextView quickFilterPropertyTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropertyTypeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView is cast again for the constructor's root
      // parameter.
      return new QuickFilterFragmentPropertyTypeRentUpliftBinding((NestedScrollView) rootView,
          centreDivider, mainLayout, quickFilterCancelBtn, quickFilterLayout,
          quickFilterPropTypeApartment, quickFilterPropTypeApartmentLabel,
          quickFilterPropTypeCondo, quickFilterPropTypeCondoLabel, quickFilterPropTypeOther,
          quickFilterPropTypeOtherLabel, quickFilterPropTypeSingleFamily,
          quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
          quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
