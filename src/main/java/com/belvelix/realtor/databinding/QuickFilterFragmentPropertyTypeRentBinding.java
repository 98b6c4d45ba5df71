/*
 * Holds typed references to the views of the rent property-type quick-filter layout, so callers
 * can reach them without their own lookups. Either inflate overload builds the tree from
 * R.layout.quick_filter_fragment_property_type_rent and hands its root to bind; a caller holding
 * an already inflated root can call bind directly. bind looks up every required child in a fixed
 * order and calls the private constructor only after all lookups succeed, so a returned instance
 * never holds a null view. All fields are final and set once, and the instance keeps no other
 * state.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

/**
 * The fields are six ImageView and TextView pairs, plus a divider, a scroll view, a title and the
 * root. Each one is the view bind found under the matching id.
 */
public final class QuickFilterFragmentPropertyTypeRentBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final View centreDivider;
   @NonNull
   public final LinearLayout quickFilterLayout;
   @NonNull
   public final NestedScrollView quickFilterNestedScrollView;
   @NonNull
   public final ImageView quickFilterPropTypeAny;
   @NonNull
   public final TextView quickFilterPropTypeAnyLabel;
   @NonNull
   public final ImageView quickFilterPropTypeApartment;
   @NonNull
   public final TextView quickFilterPropTypeApartmentLabel;
   @NonNull
   public final ImageView quickFilterPropTypeCondo;
   @NonNull
   public final TextView quickFilterPropTypeCondoLabel;
   @NonNull
   public final ImageView quickFilterPropTypeOther;
   @NonNull
   public final TextView quickFilterPropTypeOtherLabel;
   @NonNull
   public final ImageView quickFilterPropTypeSingleFamily;
   @NonNull
   public final TextView quickFilterPropTypeSingleFamilyLabel;
   @NonNull
   public final ImageView quickFilterPropTypeTownhome;
   @NonNull
   public final TextView quickFilterPropTypeTownhomeLabel;
   @NonNull
   public final TextView quickFilterPropertyTypeTitle;

   /**
    * Private, so instances come only from bind, which has already rejected null for every
    * argument. The constructor stores the references without checking them again.
    */
   private QuickFilterFragmentPropertyTypeRentBinding(@NonNull LinearLayout rootView, @NonNull View centreDivider,
         @NonNull LinearLayout quickFilterLayout, @NonNull NestedScrollView quickFilterNestedScrollView,
         @NonNull ImageView quickFilterPropTypeAny, @NonNull TextView quickFilterPropTypeAnyLabel,
         @NonNull ImageView quickFilterPropTypeApartment, @NonNull TextView quickFilterPropTypeApartmentLabel,
         @NonNull ImageView quickFilterPropTypeCondo, @NonNull TextView quickFilterPropTypeCondoLabel,
         @NonNull ImageView quickFilterPropTypeOther, @NonNull TextView quickFilterPropTypeOtherLabel,
         @NonNull ImageView quickFilterPropTypeSingleFamily,
         @NonNull TextView quickFilterPropTypeSingleFamilyLabel, @NonNull ImageView quickFilterPropTypeTownhome,
         @NonNull TextView quickFilterPropTypeTownhomeLabel, @NonNull TextView quickFilterPropertyTypeTitle) {
      this.rootView = rootView;
      this.centreDivider = centreDivider;
      this.quickFilterLayout = quickFilterLayout;
      this.quickFilterNestedScrollView = quickFilterNestedScrollView;
      this.quickFilterPropTypeAny = quickFilterPropTypeAny;
      this.quickFilterPropTypeAnyLabel = quickFilterPropTypeAnyLabel;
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
    * Returns the stored root with its concrete LinearLayout type.
    */
   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }
   /**
    * Delegates to getRootLayout, so both getters always return the same object; this one is typed
    * as View.
    */
   @NonNull
   public View getRoot() {
      return getRootLayout();
   }

   /**
    * Passes a null parent, so the root is attached nowhere and gets no layout params from a
    * parent; the caller must add it to a hierarchy itself.
    */
   @NonNull
   public static QuickFilterFragmentPropertyTypeRentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static QuickFilterFragmentPropertyTypeRentBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // false is passed on purpose: parent only supplies layout params here. Attaching is done
      // below with addView, because inflating with attachToRoot true would return the parent
      // instead of the layout's own root, and bind needs the layout root.
      View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_rent, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static QuickFilterFragmentPropertyTypeRentBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that, after any break, it still holds the id whose
      // lookup failed, for the error message below.
      int id;
      // Each step sets id, searches the tree under rootView and breaks out on the first null.
      // Returning from inside the block is the only way to skip the throw at the end.
      missingId: {
        id = R.id.centre_divider;
        View centreDivider = ViewBindings.findChildViewById(rootView, id);
        if (centreDivider == null) {
          break missingId;
        }

        // The root is cast rather than looked up. A root that is not a LinearLayout fails here
        // with ClassCastException, not with the missing-view exception.
        LinearLayout quickFilterLayout = (LinearLayout) rootView;

        id = R.id.quick_filter_nested_scroll_view;
        NestedScrollView quickFilterNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterNestedScrollView == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_any;
        // Each cast assumes the view under the id has the declared type. A view of another type
        // under that id fails with ClassCastException instead of the NullPointerException below.
        ImageView quickFilterPropTypeAny = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeAny == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_any_label;
        TextView quickFilterPropTypeAnyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeAnyLabel == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_apartment;
        ImageView quickFilterPropTypeApartment = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeApartment == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_apartment_label;
        TextView quickFilterPropTypeApartmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeApartmentLabel == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_condo;
        ImageView quickFilterPropTypeCondo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCondo == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_condo_label;
        TextView quickFilterPropTypeCondoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCondoLabel == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_other;
        ImageView quickFilterPropTypeOther = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeOther == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_other_label;
        TextView quickFilterPropTypeOtherLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeOtherLabel == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_single_family;
        ImageView quickFilterPropTypeSingleFamily = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeSingleFamily == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_single_family_label;
        TextView quickFilterPropTypeSingleFamilyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeSingleFamilyLabel == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_townhome;
        ImageView quickFilterPropTypeTownhome = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeTownhome == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_townhome_label;
        TextView quickFilterPropTypeTownhomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeTownhomeLabel == null) {
          break missingId;
        }

        // Checked last. If only the title is missing, every earlier lookup is discarded and the
        // message names this id.
        id = R.id.quick_filter_property_type_title;
        TextView quickFilterPropertyTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropertyTypeTitle == null) {
          break missingId;
        }

        // Reached only when every lookup returned a view, which is what makes the @NonNull fields
        // hold.
        return new QuickFilterFragmentPropertyTypeRentBinding((LinearLayout) rootView, centreDivider,
            quickFilterLayout, quickFilterNestedScrollView, quickFilterPropTypeAny, quickFilterPropTypeAnyLabel,
            quickFilterPropTypeApartment, quickFilterPropTypeApartmentLabel, quickFilterPropTypeCondo,
            quickFilterPropTypeCondoLabel, quickFilterPropTypeOther, quickFilterPropTypeOtherLabel,
            quickFilterPropTypeSingleFamily, quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
            quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
      }
      // Turns the numeric id into its resource name in the package:type/entry form that
      // getResourceName returns. For example, a missing divider yields a message ending in
      // id/centre_divider.
      String missingId = rootView.getResources().getResourceName(id);
      // Lookups stop at the first absent id, so only that one is reported even when several views
      // are missing.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
