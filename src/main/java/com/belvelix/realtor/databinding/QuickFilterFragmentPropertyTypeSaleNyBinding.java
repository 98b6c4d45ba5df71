/*
 * Binds the views of the quick_filter_fragment_property_type_sale_ny layout to typed fields. The
 * layout's property-type grid includes icon and label pairs for Condop and Coop alongside the
 * other entries. Callers either inflate the layout through an inflate method or pass an existing
 * root to bind; both paths end in bind. bind finds every required child by resource ID in a fixed
 * order and builds the binding through the private constructor only when all are present. The
 * resulting object holds final references fixed at bind time. Any absent view makes bind throw,
 * naming the first one not found.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

/**
 * Every public field is guaranteed non-null on a constructed instance, since bind returns only
 * after all its lookups succeed.
 */
public final class QuickFilterFragmentPropertyTypeSaleNyBinding implements ViewBinding {
    /**
     * Typed as plain View, so this lookup accepts any view class under the ID.
     */
    @NonNull
    public final View centreDivider;
    /**
     * This is the root view itself, not a separately found child, so it is identical to what
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout quickFilterLayout;
    /**
     * Found by ID from the root, like each filter entry below. The lookups do not depend on the
     * entries being nested inside this scroll view.
     */
    @NonNull
    public final NestedScrollView quickFilterNestedScrollView;
    /**
     * The ImageView type is enforced by an implicit cast when bind assigns the generic lookup
     * result; a mismatched view class under this ID throws ClassCastException inside bind.
     */
    @NonNull
    public final ImageView quickFilterPropTypeAny;
    @NonNull
    public final TextView quickFilterPropTypeAnyLabel;
    @NonNull
    public final ImageView quickFilterPropTypeCondo;
    @NonNull
    public final TextView quickFilterPropTypeCondoLabel;
    /**
     * This pair and the Coop pair are looked up right after the Condo pair, so a missing Condop
     * view is reported before any missing Coop, Farm or later view.
     */
    @NonNull
    public final ImageView quickFilterPropTypeCondop;
    @NonNull
    public final TextView quickFilterPropTypeCondopLabel;
    @NonNull
    public final ImageView quickFilterPropTypeCoop;
    @NonNull
    public final TextView quickFilterPropTypeCoopLabel;
    @NonNull
    public final ImageView quickFilterPropTypeFarm;
    @NonNull
    public final TextView quickFilterPropTypeFarmLabel;
    @NonNull
    public final ImageView quickFilterPropTypeLand;
    @NonNull
    public final TextView quickFilterPropTypeLandLabel;
    @NonNull
    public final ImageView quickFilterPropTypeMobile;
    @NonNull
    public final TextView quickFilterPropTypeMobileLabel;
    @NonNull
    public final ImageView quickFilterPropTypeMulti;
    @NonNull
    public final TextView quickFilterPropTypeMultiLabel;
    @NonNull
    public final ImageView quickFilterPropTypeSingleFamily;
    @NonNull
    public final TextView quickFilterPropTypeSingleFamilyLabel;
    @NonNull
    public final ImageView quickFilterPropTypeTownhome;
    @NonNull
    public final TextView quickFilterPropTypeTownhomeLabel;
    /**
     * Last in the lookup order, so it is named in the exception only when every other view was
     * found.
     */
    @NonNull
    public final TextView quickFilterPropertyTypeTitle;
    /**
     * Private and returned only through getRoot(), the one accessor the ViewBinding interface
     * demands.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to construct an instance. Parameter order is positional,
     * and ImageView and TextView parameters repeat, so a reordering here that is not matched in
     * bind still compiles but binds views to the wrong fields.
     */
    private QuickFilterFragmentPropertyTypeSaleNyBinding(@NonNull LinearLayout rootView,
            @NonNull View centreDivider, @NonNull LinearLayout quickFilterLayout,
            @NonNull NestedScrollView quickFilterNestedScrollView,
            @NonNull ImageView quickFilterPropTypeAny, @NonNull TextView quickFilterPropTypeAnyLabel,
            @NonNull ImageView quickFilterPropTypeCondo,
            @NonNull TextView quickFilterPropTypeCondoLabel,
            @NonNull ImageView quickFilterPropTypeCondop,
            @NonNull TextView quickFilterPropTypeCondopLabel,
            @NonNull ImageView quickFilterPropTypeCoop,
            @NonNull TextView quickFilterPropTypeCoopLabel,
            @NonNull ImageView quickFilterPropTypeFarm, @NonNull TextView quickFilterPropTypeFarmLabel,
            @NonNull ImageView quickFilterPropTypeLand, @NonNull TextView quickFilterPropTypeLandLabel,
            @NonNull ImageView quickFilterPropTypeMobile,
            @NonNull TextView quickFilterPropTypeMobileLabel,
            @NonNull ImageView quickFilterPropTypeMulti,
            @NonNull TextView quickFilterPropTypeMultiLabel,
            @NonNull ImageView quickFilterPropTypeSingleFamily,
            @NonNull TextView quickFilterPropTypeSingleFamilyLabel,
            @NonNull ImageView quickFilterPropTypeTownhome,
            @NonNull TextView quickFilterPropTypeTownhomeLabel,
            @NonNull TextView quickFilterPropertyTypeTitle) {
        // Stores references only; the views are owned by the inflated tree, not by this binding.
        this.rootView = rootView;
        this.centreDivider = centreDivider;
        this.quickFilterLayout = quickFilterLayout;
        this.quickFilterNestedScrollView = quickFilterNestedScrollView;
        this.quickFilterPropTypeAny = quickFilterPropTypeAny;
        this.quickFilterPropTypeAnyLabel = quickFilterPropTypeAnyLabel;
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
     * Returns the root from bind; after inflate, this is the view that was, or can be, added to a
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container-derived layout parameters and is
     * not attached; the caller adds getRoot() wherever it belongs.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleNyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, otherwise parent.addView throws
     * NullPointerException. When it is false, a null parent is allowed and only affects layout
     * parameters.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleNyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's root and not parent.
        // bind needs that root, because it casts it to LinearLayout and runs every lookup under
        // it.
        View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_sale_ny, parent, false);
        if (attachToParent) {
            // Attachment happens as a separate step, so the view handed to bind is the same on
            // both branches.
            parent.addView(root);
        }
        // Routing both inflate variants through bind applies the same missing-view checks to every
        // binding.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout or the casts below throw ClassCastException.
     * Views are checked one at a time in a fixed order, and the first absent one ends the search.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleNyBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // A break from any check skips the constructor call and leaves id set to the ID that
        // failed. Example: if every view up to the Condop label is found but the Coop icon is not,
        // id equals R.id.quickFilterPropTypeCoop when control leaves the block.
        missingId: {
            id = R.id.centreDivider;
            // findChildViewById gives null when no view under rootView has this ID, and the check
            // below turns that into a break.
            View centreDivider = ViewBindings.findChildViewById(rootView, id);
            if (centreDivider == null) {
                break missingId;
            }

            // Cannot be missing, since it is the argument itself; only its type is checked here,
            // by the cast.
            LinearLayout quickFilterLayout = (LinearLayout) rootView;

            id = R.id.quickFilterNestedScrollView;
            NestedScrollView quickFilterNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterNestedScrollView == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeAny;
            ImageView quickFilterPropTypeAny = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeAny == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeAnyLabel;
            TextView quickFilterPropTypeAnyLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeAnyLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeCondo;
            ImageView quickFilterPropTypeCondo = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCondo == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeCondoLabel;
            TextView quickFilterPropTypeCondoLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCondoLabel == null) {
                break missingId;
            }

            // These lookups cover IDs that must exist in this layout; a layout file without them
            // makes bind throw at this point.
            id = R.id.quickFilterPropTypeCondop;
            ImageView quickFilterPropTypeCondop = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCondop == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeCondopLabel;
            TextView quickFilterPropTypeCondopLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCondopLabel == null) {
                break missingId;
            }

            // Checked only after both Condop views are found, so the reported ID follows this
            // order when several views are absent.
            id = R.id.quickFilterPropTypeCoop;
            ImageView quickFilterPropTypeCoop = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCoop == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeCoopLabel;
            TextView quickFilterPropTypeCoopLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeCoopLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeFarm;
            ImageView quickFilterPropTypeFarm = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeFarm == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeFarmLabel;
            TextView quickFilterPropTypeFarmLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeFarmLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeLand;
            ImageView quickFilterPropTypeLand = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeLand == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeLandLabel;
            TextView quickFilterPropTypeLandLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeLandLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeMobile;
            ImageView quickFilterPropTypeMobile = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeMobile == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeMobileLabel;
            TextView quickFilterPropTypeMobileLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeMobileLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeMulti;
            ImageView quickFilterPropTypeMulti = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeMulti == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeMultiLabel;
            TextView quickFilterPropTypeMultiLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeMultiLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeSingleFamily;
            ImageView quickFilterPropTypeSingleFamily = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeSingleFamily == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeSingleFamilyLabel;
            TextView quickFilterPropTypeSingleFamilyLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeSingleFamilyLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeTownhome;
            ImageView quickFilterPropTypeTownhome = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeTownhome == null) {
                break missingId;
            }

            id = R.id.quickFilterPropTypeTownhomeLabel;
            TextView quickFilterPropTypeTownhomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropTypeTownhomeLabel == null) {
                break missingId;
            }

            id = R.id.quickFilterPropertyTypeTitle;
            TextView quickFilterPropertyTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (quickFilterPropertyTypeTitle == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the same LinearLayout fills both
            // rootView and quickFilterLayout.
            return new QuickFilterFragmentPropertyTypeSaleNyBinding((LinearLayout) rootView,
                    centreDivider, quickFilterLayout, quickFilterNestedScrollView,
                    quickFilterPropTypeAny, quickFilterPropTypeAnyLabel, quickFilterPropTypeCondo,
                    quickFilterPropTypeCondoLabel, quickFilterPropTypeCondop,
                    quickFilterPropTypeCondopLabel, quickFilterPropTypeCoop,
                    quickFilterPropTypeCoopLabel, quickFilterPropTypeFarm,
                    quickFilterPropTypeFarmLabel, quickFilterPropTypeLand,
                    quickFilterPropTypeLandLabel, quickFilterPropTypeMobile,
                    quickFilterPropTypeMobileLabel, quickFilterPropTypeMulti,
                    quickFilterPropTypeMultiLabel, quickFilterPropTypeSingleFamily,
                    quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
                    quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
        }
        // Only reachable through a break, with id naming the first view not found. getResourceName
        // returns package:type/entry, so the text ends in something like
        // id/quickFilterPropTypeCoop.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, with the missing view's resource name, makes a layout that lacks a
        // required view fail during binding, rather than leaving a null field to fail at a later
        // use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
