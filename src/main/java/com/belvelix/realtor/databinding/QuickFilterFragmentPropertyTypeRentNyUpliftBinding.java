/*
 * Holds typed references to the views of the property type quick filter: seven checkboxes, each
 * paired with a label, plus a title, a cancel control, a divider, an inner ConstraintLayout and
 * the scrolling root. bind looks up eighteen children below the root in the constructor's
 * parameter order, stops at the first absent one and throws with its resource name. The root
 * itself supplies both rootView and quickFilterLayout. Both inflate overloads inflate detached and
 * pass the root to bind, so every instance has all twenty fields non-null.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class QuickFilterFragmentPropertyTypeRentNyUpliftBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under centre_divider.
   */
  @NonNull
  public final View centreDivider;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView quickFilterCancelBtn;

  /**
   * Same object as rootView; bind takes it from the root rather than a lookup, because
   * findChildViewById skips the root itself.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  /**
   * Each checkbox field is followed by its label field, and bind looks them up in the same
   * alternating order.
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
  public final AppCompatCheckBox quickFilterPropTypeCondop;

  @NonNull
  public final TextView quickFilterPropTypeCondopLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCoop;

  @NonNull
  public final TextView quickFilterPropTypeCoopLabel;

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
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private QuickFilterFragmentPropertyTypeRentNyUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull View centreDivider, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView quickFilterCancelBtn, @NonNull NestedScrollView quickFilterLayout,
      @NonNull AppCompatCheckBox quickFilterPropTypeApartment,
      @NonNull TextView quickFilterPropTypeApartmentLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondo,
      @NonNull TextView quickFilterPropTypeCondoLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondop,
      @NonNull TextView quickFilterPropTypeCondopLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCoop,
      @NonNull TextView quickFilterPropTypeCoopLabel,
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
    this.quickFilterPropTypeCondop = quickFilterPropTypeCondop;
    this.quickFilterPropTypeCondopLabel = quickFilterPropTypeCondopLabel;
    this.quickFilterPropTypeCoop = quickFilterPropTypeCoop;
    this.quickFilterPropTypeCoopLabel = quickFilterPropTypeCoopLabel;
    this.quickFilterPropTypeOther = quickFilterPropTypeOther;
    this.quickFilterPropTypeOtherLabel = quickFilterPropTypeOtherLabel;
    this.quickFilterPropTypeSingleFamily = quickFilterPropTypeSingleFamily;
    this.quickFilterPropTypeSingleFamilyLabel = quickFilterPropTypeSingleFamilyLabel;
    this.quickFilterPropTypeTownhome = quickFilterPropTypeTownhome;
    this.quickFilterPropTypeTownhomeLabel = quickFilterPropTypeTownhomeLabel;
    this.quickFilterPropertyTypeTitle = quickFilterPropertyTypeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterFragmentPropertyTypeRentNyUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes do not become layout params
    // until a parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentPropertyTypeRentNyUpliftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent;
    // when attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_rent_ny_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, since findChildViewById searches
    // from that root downward.
    return bind(root);
  }

  @NonNull
  public static QuickFilterFragmentPropertyTypeRentNyUpliftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of their ids, which is also the order of the fields
      // and constructor parameters.
      id = R.id.centre_divider;
      // There is no cast, so this lookup fails only when no descendant has the id; the other
      // lookups can also fail with ClassCastException when the view found has the wrong class.
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      // main_layout and quick_filter_cancel_btn are also bound by the price filter binding, with
      // the same ConstraintLayout and ImageView types.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      ImageView quickFilterCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a NestedScrollView throws
      // ClassCastException here, after the first three views were found and before any checkbox is
      // checked.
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

      id = R.id.quick_filter_prop_type_condop;
      AppCompatCheckBox quickFilterPropTypeCondop = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondop == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_condop_label;
      TextView quickFilterPropTypeCondopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondopLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_coop;
      AppCompatCheckBox quickFilterPropTypeCoop = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCoop == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_coop_label;
      TextView quickFilterPropTypeCoopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCoopLabel == null) {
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

      // For example, if both the townhome checkbox and its label are missing, the break here
      // reports only id/quick_filter_prop_type_townhome, and the label check is never reached.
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

      // The title is looked up last, so it is reported only when every other child was found.
      id = R.id.quick_filter_property_type_title;
      TextView quickFilterPropertyTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropertyTypeTitle == null) {
        break missingId;
      }

      // Built only after all eighteen lookups succeed; the root is cast again for rootView.
      return new QuickFilterFragmentPropertyTypeRentNyUpliftBinding((NestedScrollView) rootView,
          centreDivider, mainLayout, quickFilterCancelBtn, quickFilterLayout,
          quickFilterPropTypeApartment, quickFilterPropTypeApartmentLabel, quickFilterPropTypeCondo,
          quickFilterPropTypeCondoLabel, quickFilterPropTypeCondop, quickFilterPropTypeCondopLabel,
          quickFilterPropTypeCoop, quickFilterPropTypeCoopLabel, quickFilterPropTypeOther,
          quickFilterPropTypeOtherLabel, quickFilterPropTypeSingleFamily,
          quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
          quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // one ending in id/quick_filter_prop_type_coop_label when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
