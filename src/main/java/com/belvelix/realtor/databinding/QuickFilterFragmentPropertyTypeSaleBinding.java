/*
 * Binds the views of a property-type quick filter layout to typed fields, so callers can reach
 * each view without repeated lookups. A caller either inflates the layout through an inflate
 * method or passes an already inflated root to bind. Both routes end in bind, which finds each
 * required child by resource ID and hands all of them to the private constructor. The object keeps
 * only final references, so it still points at the views it found at bind time even if the tree
 * changes later. If any required child is absent, bind throws rather than returning a partly
 * filled binding.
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
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after each lookup has found a view.
 */
public final class QuickFilterFragmentPropertyTypeSaleBinding implements ViewBinding {
    /**
     * Declared as plain View, so a view of any class under this ID satisfies the lookup.
     */
    @NonNull
    public final View centreDivider;
    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return
     * the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout quickFilterLayout;
    /**
     * Found by ID like the other children; the filter entries need not sit inside it for their
     * lookups to succeed, since each search runs from the root.
     */
    @NonNull
    public final NestedScrollView quickFilterNestedScrollView;
    /**
     * findChildViewById is generic, so the cast to ImageView happens at the assignment in bind; a
     * view of another class under this ID raises ClassCastException there rather than a
     * missing-view error.
     */
    @NonNull
    public final ImageView quickFilterPropTypeAny;
    @NonNull
    public final TextView quickFilterPropTypeAnyLabel;
    @NonNull
    public final ImageView quickFilterPropTypeCondo;
    @NonNull
    public final TextView quickFilterPropTypeCondoLabel;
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
     * Looked up last in bind, so a layout missing both this view and an earlier one reports the
     * earlier one.
     */
    @NonNull
    public final TextView quickFilterPropertyTypeTitle;
    /**
     * Kept private and exposed only through getRoot(), which is the single accessor the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so instances come only from bind. Arguments are positional and many share a type, so
     * their order here must match the call in bind exactly; swapping two ImageView arguments would
     * still compile but would silently wire the wrong views to the fields.
     */
    private QuickFilterFragmentPropertyTypeSaleBinding(@NonNull LinearLayout rootView,
            @NonNull View centreDivider, @NonNull LinearLayout quickFilterLayout,
            @NonNull NestedScrollView quickFilterNestedScrollView,
            @NonNull ImageView quickFilterPropTypeAny, @NonNull TextView quickFilterPropTypeAnyLabel,
            @NonNull ImageView quickFilterPropTypeCondo,
            @NonNull TextView quickFilterPropTypeCondoLabel,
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
        // Only references are stored; no views are created or changed here.
        this.rootView = rootView;
        this.centreDivider = centreDivider;
        this.quickFilterLayout = quickFilterLayout;
        this.quickFilterNestedScrollView = quickFilterNestedScrollView;
        this.quickFilterPropTypeAny = quickFilterPropTypeAny;
        this.quickFilterPropTypeAnyLabel = quickFilterPropTypeAnyLabel;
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

    /**
     * Returns the root given to bind; for inflated bindings, this is the view that was, or may now
     * be, added to the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container and is attached
     * nowhere, so the caller must add it to a view hierarchy.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, otherwise addView throws
     * NullPointerException. With false, parent only shapes the layout parameters and may be null.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent. That matters because bind casts the returned view to LinearLayout and searches
        // under it; parent still supplies layout parameters when given.
        View root = inflater.inflate(R.layout.quick_filter_fragment_property_type_sale, parent, false);
        if (attachToParent) {
            // Attaching after inflation, instead of letting inflate do it, keeps the returned
            // value the layout root on both branches.
            parent.addView(root);
        }
        // Both inflate paths end here, so freshly inflated views go through the same checks as a
        // tree passed straight to bind.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, otherwise the casts throw ClassCastException.
     * Lookups run in a fixed order, and only the first missing view is reported.
     */
    @NonNull
    public static QuickFilterFragmentPropertyTypeSaleBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Each failed check breaks to the code after this block while id still holds the ID being
        // searched. Example: if the divider and scroll view are found but the Any icon is not, the
        // break happens with id equal to R.id.quickFilterPropTypeAny, and that name goes into the
        // exception.
        missingId: {
            id = R.id.centreDivider;
            // Returns null when no view under rootView carries this ID; the null check below turns
            // that into the break.
            View centreDivider = ViewBindings.findChildViewById(rootView, id);
            if (centreDivider == null) {
                break missingId;
            }

            // No null check is needed, since the root is the argument itself; the cast fails fast
            // if the layout's top element is another ViewGroup type.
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

            // The root is passed twice, as rootView and inside quickFilterLayout; both end up as
            // the same object.
            return new QuickFilterFragmentPropertyTypeSaleBinding((LinearLayout) rootView,
                    centreDivider, quickFilterLayout, quickFilterNestedScrollView,
                    quickFilterPropTypeAny, quickFilterPropTypeAnyLabel, quickFilterPropTypeCondo,
                    quickFilterPropTypeCondoLabel, quickFilterPropTypeFarm,
                    quickFilterPropTypeFarmLabel, quickFilterPropTypeLand,
                    quickFilterPropTypeLandLabel, quickFilterPropTypeMobile,
                    quickFilterPropTypeMobileLabel, quickFilterPropTypeMulti,
                    quickFilterPropTypeMultiLabel, quickFilterPropTypeSingleFamily,
                    quickFilterPropTypeSingleFamilyLabel, quickFilterPropTypeTownhome,
                    quickFilterPropTypeTownhomeLabel, quickFilterPropertyTypeTitle);
        }
        // Reached only through a break. getResourceName yields the package:type/entry form, so the
        // message reads like "Missing required view with ID: <package>:id/quickFilterPropTypeAny".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at bind time, instead of
        // surfacing later as a null field when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
