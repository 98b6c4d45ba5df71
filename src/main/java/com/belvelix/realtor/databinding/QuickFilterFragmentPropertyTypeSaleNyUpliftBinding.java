/*
 * Binds the views of the sale property-type quick filter layout to typed fields: a cancel image, a
 * title, a divider, the main ConstraintLayout, and nine check boxes, each with its own label. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind checks
 * each required id in the order the fields are declared, and only then calls the private
 * constructor. The first absent id ends the lookup and bind throws with that id's resource name,
 * so no binding is made with a field left null. The root scroll view is exposed twice, through
 * getRoot and through quickFilterLayout, as one object.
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

public final class QuickFilterFragmentPropertyTypeSaleNyUpliftBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to NestedScrollView; a root of any other type makes bind
   * throw ClassCastException rather than return.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View centreDivider;

  /**
   * Looked up by id beneath the root, unlike quickFilterLayout; bind requires the view found to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView quickFilterCancelBtn;

  /**
   * Not looked up by id. ViewBindings.findChildViewById searches only below the view it is given,
   * so the root is taken by cast, and this field is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView quickFilterLayout;

  /**
   * Nine check box and label pairs follow. For each pair, bind looks up the box first and then its
   * TextView label, so a missing box is reported before its label.
   */
  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCondo;

  @NonNull
  public final TextView quickFilterPropTypeCondoLabel;

  /**
   * condop and condo are separate ids with separate fields; a layout holding only one of them
   * fails bind at the other.
   */
  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCondop;

  @NonNull
  public final TextView quickFilterPropTypeCondopLabel;

  @NonNull
  public final AppCompatCheckBox quickFilterPropTypeCoop;

  @NonNull
  public final TextView quickFilterPropTypeCoopLabel;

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

  /**
   * Private, so bind is the one way to get an instance, and bind calls it only once every lookup
   * has found its view.
   */
  private QuickFilterFragmentPropertyTypeSaleNyUpliftBinding(@NonNull NestedScrollView rootView,
      @NonNull View centreDivider, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView quickFilterCancelBtn, @NonNull NestedScrollView quickFilterLayout,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondo,
      @NonNull TextView quickFilterPropTypeCondoLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCondop,
      @NonNull TextView quickFilterPropTypeCondopLabel,
      @NonNull AppCompatCheckBox quickFilterPropTypeCoop,
      @NonNull TextView quickFilterPropTypeCoopLabel,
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
    this.quickFilterPropTypeCondop = quickFilterPropTypeCondop;
    this.quickFilterPropTypeCondopLabel = quickFilterPropTypeCondopLabel;
    this.quickFilterPropTypeCoop = quickFilterPropTypeCoop;
    this.quickFilterPropTypeCoopLabel = quickFilterPropTypeCoopLabel;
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

  /**
   * Satisfies ViewBinding; the returned view is also reachable as quickFilterLayout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a parent and nothing
   * attaches it.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleNyUpliftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView on null
   * throws NullPointerException.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleNyUpliftBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, so the root is attached by hand below. A
    // non-null parent here still supplies layout params for the root.
    View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_sale_ny_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind's exception comes after the root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Works on any view, inflated here or elsewhere, as long as it is a NestedScrollView whose
   * descendants hold every id below.
   */
  @NonNull
  public static QuickFilterFragmentPropertyTypeSaleNyUpliftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id names it in the exception below.
    int id;
    missingId: {
      // Each lookup writes its id first, so when a break leaves the block, id still names the view
      // that failed. For example, with quick_filter_cancel_btn absent, the message is built from
      // R.id.quick_filter_cancel_btn.
      id = R.id.centre_divider;
      // centre_divider is kept as a plain View, so any view type with this id passes; only its
      // absence fails.
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // If the view found under this id is not a ConstraintLayout, this line throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.quick_filter_cancel_btn;
      // Any ImageView subclass found under this id passes the cast.
      ImageView quickFilterCancelBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCancelBtn == null) {
        break missingId;
      }

      // Comes after the first three lookups, so a layout missing centre_divider is reported by
      // that id before a wrong root type throws.
      NestedScrollView quickFilterLayout = (NestedScrollView) rootView;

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

      id = R.id.quick_filter_prop_type_farm;
      AppCompatCheckBox quickFilterPropTypeFarm = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeFarm == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_farm_label;
      TextView quickFilterPropTypeFarmLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeFarmLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_land;
      AppCompatCheckBox quickFilterPropTypeLand = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeLand == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_land_label;
      TextView quickFilterPropTypeLandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeLandLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_mobile;
      AppCompatCheckBox quickFilterPropTypeMobile = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMobile == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_mobile_label;
      TextView quickFilterPropTypeMobileLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMobileLabel == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_multi;
      AppCompatCheckBox quickFilterPropTypeMulti = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMulti == null) {
        break missingId;
      }

      id = R.id.quick_filter_prop_type_multi_label;
      TextView quickFilterPropTypeMultiLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropTypeMultiLabel == null) {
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

      // The title is the last lookup, so its absence is reported only when all eighteen check box
      // and label views were found.
      id = R.id.quick_filter_property_type_title;
      TextView quickFilterPropertyTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickFilterPropertyTypeTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Most of them are TextView or
      // AppCompatCheckBox, so swapping two of the same type, such as two labels, would still
      // compile and bind the wrong views.
      return new QuickFilterFragmentPropertyTypeSaleNyUpliftBinding((NestedScrollView) rootView,
          centreDivider, mainLayout, quickFilterCancelBtn, quickFilterLayout,
          quickFilterPropTypeCondo, quickFilterPropTypeCondoLabel, quickFilterPropTypeCondop,
          quickFilterPropTypeCondopLabel, quickFilterPropTypeCoop, quickFilterPropTypeCoopLabel,
          quickFilterPropTypeFarm, quickFilterPropTypeFarmLabel, quickFilterPropTypeLand,
          quickFilterPropTypeLandLabel, quickFilterPropTypeMobile, quickFilterPropTypeMobileLabel,
          quickFilterPropTypeMulti, quickFilterPropTypeMultiLabel, quickFilterPropTypeSingleFamily,
          quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
          quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
    }
    // getResourceName converts the numeric id into its full resource name, with package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that full resource name, so the failing view can be
    // found in the layout by its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
