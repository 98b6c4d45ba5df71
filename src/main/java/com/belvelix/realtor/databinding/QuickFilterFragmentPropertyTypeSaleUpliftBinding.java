/*
 * Binds the views of the quick_filter_fragment_property_type_sale_uplift layout to typed fields,
 * so callers reach them without repeated lookups. Both inflate methods end in bind, and callers
 * holding an already inflated root can call bind directly. bind looks up eighteen child views in a
 * fixed order, stops at the first absent one and throws with that view's resource name. Otherwise
 * it hands every view to the private constructor. The result holds only final references: seven
 * AppCompatCheckBox fields, each followed by a TextView label field, plus a title, a cancel image,
 * a divider and an inner layout.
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

/**
 * Implements ViewBinding so code working with any binding can reach the root through getRoot;
 * instances come only from bind, because the constructor is private.
 */
public final class QuickFilterFragmentPropertyTypeSaleUpliftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as quickFilterLayout, since
   * the constructor call in bind passes the cast root for both.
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
   * Not looked up by ID: bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  /**
   * Each check box has its label TextView declared right after it, but this class sets no
   * listeners, text or links between a box and its label; it only holds the references.
   */
  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCondo;

  @NonNull
  public final TextView quickFilterPropTypeCondoLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeFarm;

  @NonNull
  public final TextView quickFilterPropTypeFarmLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeLand;

  @NonNull
  public final TextView quickFilterPropTypeLandLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeMobile;

  @NonNull
  public final TextView quickFilterPropTypeMobileLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeMulti;

  @NonNull
  public final TextView quickFilterPropTypeMultiLabel;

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

  private QuickFilterFragmentPropertyTypeSaleUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull View centreDivider, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView quickFilterCancelBtn, @NonNull NestedScrollView quickFilterLayout,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondo,
      @NonNull TextView quickFilterPropTypeCondoLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeFarm,
      @NonNull TextView quickFilterPropTypeFarmLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeLand,
      @NonNull TextView quickFilterPropTypeLandLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeMobile,
      @NonNull TextView quickFilterPropTypeMobileLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeMulti,
      @NonNull TextView quickFilterPropTypeMultiLabel,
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
    this.quickFilterPropTypeCondo = quickFilterPropTypeCondo;
    this.quickFilterPropTypeCondoLabel = quickFilterPropTypeCondoLabel;
    this.quickFilterPropTypeFarm = quickFilterPropTypeFarm;
    this.quickFilterPropTypeFarmLabel = quickFilterPropTypeFarmLabel;
    this.quickFilterPropTypeLand = quickFilterPropTypeLand;
    this.quickFilterPropTypeLandLabel = quickFilterPropTypeLandLabel;
    this.quickFilterPropTypeMobile = quickFilterPropTypeMobile;
    this.quickFilterPropTypeMobileLabel = quickFilterPropTypeMobileLabel;
    this.quickFilterPropTypeMulti = quickFilterPropTypeMulti;
    this.quickFilterPropTypeMultiLabel = quickFilterPropTypeMultiLabel;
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

  /**
   * Form with no parent: the root's layout_ attributes get no parent to turn them into layout
   * params, and the root is left detached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleUpliftBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies the root's layout params and
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_sale_uplift, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way on a detached or a just-attached root; if the layout lacks a required
    // view, the exception comes out of this call.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, including one inflated elsewhere; the root
   * must be a NestedScrollView or the casts throw ClassCastException.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleUpliftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step writes id before its lookup, so when a lookup returns null and the block is
      // left, id still names the missing view. Only the first absent view in this order is
      // reported; e.g. with both farm views missing, only quick_filter_prop_type_farm appears in
      // the message.
      id = R.id.centre_divider;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // which is why no field here is filled by looking up the root's own ID.
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      ImageView quickFilterCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // No lookup or null check here; the root itself fills this field. A root of the wrong type
      // fails at this cast with ClassCastException, not with the missing-view exception.
      NestedScrollView quickFilterLayout = (NestedScrollView) rootView;

      id = R.id.quick_filter_prop_type_condo;
      AppCompatCheckBox quickFilterPropTypeCondo = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondo == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_condo_label;
      TextView quickFilterPropTypeCondoLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeCondoLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_farm;
      AppCompatCheckBox quickFilterPropTypeFarm = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeFarm == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_farm_label;
      TextView quickFilterPropTypeFarmLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeFarmLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_land;
      AppCompatCheckBox quickFilterPropTypeLand = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeLand == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_land_label;
      TextView quickFilterPropTypeLandLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeLandLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_mobile;
      AppCompatCheckBox quickFilterPropTypeMobile = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMobile == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_mobile_label;
      TextView quickFilterPropTypeMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMobileLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_multi;
      AppCompatCheckBox quickFilterPropTypeMulti = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMulti == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_multi_label;
      TextView quickFilterPropTypeMultiLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMultiLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_single_family;
      AppCompatCheckBox quickFilterPropTypeSingleFamily = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeSingleFamily == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_single_family_label;
      TextView quickFilterPropTypeSingleFamilyLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeSingleFamilyLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_townhome;
      AppCompatCheckBox quickFilterPropTypeTownhome = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeTownhome == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_townhome_label;
      TextView quickFilterPropTypeTownhomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeTownhomeLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_property_type_title;
      TextView quickFilterPropertyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropertyTypeTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again and passed both
      // as rootView and as quickFilterLayout.
      return new QuickFilterFragmentPropertyTypeSaleUpliftBinding((NestedScrollView) rootView,
          centreDivider, mainLayout, quickFilterCancelBtn, quickFilterLayout,
          quickFilterPropTypeCondo, quickFilterPropTypeCondoLabel, quickFilterPropTypeFarm,
          quickFilterPropTypeFarmLabel, quickFilterPropTypeLand, quickFilterPropTypeLandLabel,
          quickFilterPropTypeMobile, quickFilterPropTypeMobileLabel, quickFilterPropTypeMulti,
          quickFilterPropTypeMultiLabel, quickFilterPropTypeSingleFamily,
          quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
          quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name, made of
    // package, type and entry (for example one ending in id/quick_filter_cancel_btn), so the
    // message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
