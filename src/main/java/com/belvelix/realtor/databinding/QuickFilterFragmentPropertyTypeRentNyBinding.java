/*
 * Binds the views of the NY rent property-type quick-filter layout to typed final fields. This
 * layout carries eight image-and-label pairs, including condop and coop, plus a divider, a scroll
 * view and a title. Both inflate overloads inflate
 * R.layout.quick_filter_fragment_property_type_rent_ny and pass the root to bind. bind resolves
 * each required child in sequence and builds the instance only when none is missing; otherwise it
 * throws and names the first missing id. No state outlives construction beyond the stored view
 * references.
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
 * Every public field is final and non-null once bind returns. Callers read the fields directly,
 * with no getters in between.
 */
public final class QuickFilterFragmentPropertyTypeRentNyBinding {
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
   public final ImageView quickFilterPropTypeCondop;
   @NonNull
   public final TextView quickFilterPropTypeCondopLabel;
   @NonNull
   public final ImageView quickFilterPropTypeCoop;
   @NonNull
   public final TextView quickFilterPropTypeCoopLabel;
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
    * Private, so bind is the only entry point. Argument order must match the call in bind exactly,
    * because many parameters share a type and a swap would still compile.
    */
   private QuickFilterFragmentPropertyTypeRentNyBinding(@NonNull LinearLayout rootView,
         @NonNull View centreDivider, @NonNull LinearLayout quickFilterLayout,
         @NonNull NestedScrollView quickFilterNestedScrollView, @NonNull ImageView quickFilterPropTypeAny,
         @NonNull TextView quickFilterPropTypeAnyLabel, @NonNull ImageView quickFilterPropTypeApartment,
         @NonNull TextView quickFilterPropTypeApartmentLabel, @NonNull ImageView quickFilterPropTypeCondo,
         @NonNull TextView quickFilterPropTypeCondoLabel, @NonNull ImageView quickFilterPropTypeCondop,
         @NonNull TextView quickFilterPropTypeCondopLabel, @NonNull ImageView quickFilterPropTypeCoop,
         @NonNull TextView quickFilterPropTypeCoopLabel, @NonNull ImageView quickFilterPropTypeOther,
         @NonNull TextView quickFilterPropTypeOtherLabel, @NonNull ImageView quickFilterPropTypeSingleFamily,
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

   /**
    * Typed access to the root, for callers that need LinearLayout methods.
    */
   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }
   /**
    * Always the same object as getRootLayout, widened to View.
    */
   @NonNull
   public View getRoot() {
      return getRootLayout();
   }

   /**
    * Equivalent to calling the three-argument inflate with a null parent and no attach. The root
    * is left detached and without parent-derived layout params.
    */
   @NonNull
   public static QuickFilterFragmentPropertyTypeRentNyBinding inflate(
       @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static QuickFilterFragmentPropertyTypeRentNyBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so inflate returns the layout's own root even when a
      // parent is given. The parent only shapes the layout params.
      View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_rent_ny, parent, false);
      // Attaching happens only after inflation, and before bind. With attachToParent true and a
      // null parent, addView throws a NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static QuickFilterFragmentPropertyTypeRentNyBinding bind(@NonNull View rootView) {
      // Updated before every lookup, so after a break it identifies exactly the view that was not
      // found.
      int id;
      // The labeled block lets one shared throw serve all eighteen lookups. The only exit that
      // skips it is the return at the end of the block.
      missingId: {
        id = R.id.centre_divider;
        View centreDivider = ViewBindings.findChildViewById(rootView, id);
        if (centreDivider == null) {
          break missingId;
        }

        // The root is used as this field without a lookup. If the root is not a LinearLayout, the
        // cast throws ClassCastException before any further checks.
        LinearLayout quickFilterLayout = (LinearLayout) rootView;

        id = R.id.quick_filter_nested_scroll_view;
        // findChildViewById searches the descendants of rootView. A view of the wrong class under
        // this id fails at the cast, not at the null check.
        NestedScrollView quickFilterNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterNestedScrollView == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_any;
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

        // The condop image and label are required like the other pairs. A layout lacking either
        // fails bind with that id in the message.
        id = R.id.quick_filter_prop_type_condop;
        ImageView quickFilterPropTypeCondop = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCondop == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_condop_label;
        TextView quickFilterPropTypeCondopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCondopLabel == null) {
          break missingId;
        }

        // The coop image and label follow the same rule: both must be present for bind to succeed.
        id = R.id.quick_filter_prop_type_coop;
        ImageView quickFilterPropTypeCoop = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCoop == null) {
          break missingId;
        }

        id = R.id.quick_filter_prop_type_coop_label;
        TextView quickFilterPropTypeCoopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropTypeCoopLabel == null) {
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

        // Last check. Any earlier miss has already jumped to the throw, so reaching this line
        // means every other required view was found.
        id = R.id.quick_filter_property_type_title;
        TextView quickFilterPropertyTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (quickFilterPropertyTypeTitle == null) {
          break missingId;
        }

        // Runs only after every lookup has succeeded. rootView is cast again here for the root
        // parameter and passed alongside quickFilterLayout, which is the same object.
        return new QuickFilterFragmentPropertyTypeRentNyBinding((LinearLayout) rootView, centreDivider,
            quickFilterLayout, quickFilterNestedScrollView, quickFilterPropTypeAny, quickFilterPropTypeAnyLabel,
            quickFilterPropTypeApartment, quickFilterPropTypeApartmentLabel, quickFilterPropTypeCondo,
            quickFilterPropTypeCondoLabel, quickFilterPropTypeCondop, quickFilterPropTypeCondopLabel,
            quickFilterPropTypeCoop, quickFilterPropTypeCoopLabel, quickFilterPropTypeOther,
            quickFilterPropTypeOtherLabel, quickFilterPropTypeSingleFamily, quickFilterPropTypeSingleFamilyLabel,
            quickFilterPropTypeTownhome, quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
      }
      // Converts the failing id to its resource name. For example, if the coop label is absent,
      // the name ends in id/quick_filter_prop_type_coop_label.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException whose message names the missing view. Only the first missing id in
      // lookup order is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
