/*
 * Enumerates the sale property categories, each with a string parameter value, a numeric code used
 * in URIs and saved-search encodings, a display string resource and an optional set of spoken
 * phrases. Static helpers map numeric codes back to constants, wrap constants as PropertyType
 * collections, and match an action phrase against each constant's phrase set.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.UnknownDataException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum SalePropertyType implements SavedSearchArrayMember, PropertyType {
    SINGLE_FAMILY("single_family", 1, R.string.property_type_single_family, CollectionUtil.newHashSet("houses", "a house", "house",
        "single family homes", "single family home", "a single family home")),
    CONDO("condo", 2, R.string.property_type_condo, CollectionUtil.newHashSet("apartments", "apartment", "an apartment", "condos", "a condo", "condo")),
    /**
     * MOBILE_HOME, MULTI_FAMILY and FARM carry a null phrase set, so
     * getPropertyTypesForActionString never returns them.
     */
    MOBILE_HOME("mobile", 3, R.string.property_type_mobile_home, null), MULTI_FAMILY("multi_family", 4, R.string.property_type_multifamily, null),
    FARM("farm", 5, R.string.property_type_farms, null), LAND("land", 6, R.string.property_type_land, CollectionUtil.newHashSet("land"));

    private final String paramValue;
    private final int uriParamValue;
    private final int displayStringId;
    /**
     * May be null, as the constants above show.
     */
    private final Set<String> googleActionArgument;

    SalePropertyType(String paramValue, int uriParamValue, int displayStringId, Set<String> googleActionArgument) {
        this.paramValue = paramValue;
        this.uriParamValue = uriParamValue;
        this.displayStringId = displayStringId;
        this.googleActionArgument = googleActionArgument;
    }

    @Override
    public String getDisplayString() {
        // Resolves the text through the application singleton, so that instance must exist before
        // the call.
        return RealtorBaseApplication.getInstance().getString(displayStringId);
    }

    @Override
    public int getDisplayStringId() {
        return displayStringId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getUriParamValue() {
        return uriParamValue;
    }

    public Set<String> getGoogleActionArgument() {
        return googleActionArgument;
    }

    @SuppressLint("FieldGetter")
    @Override
    public String getSavedSearchEncoding() {
        // The numeric code in decimal; for example, CONDO encodes as "2".
        return String.valueOf(getUriParamValue());
    }

    @Override
    public PropertyType fromResourceId(int resourceId) {
        for (SalePropertyType type : SalePropertyType.values()) {
            if (type.getDisplayStringId() == resourceId) {
                return type;
            }
        }

        return null;
    }

    public static SalePropertyType findByValue(int value) throws UnknownDataException {
        // Code 7 maps to no sale type and yields null rather than an exception; any code outside 1
        // to 7 throws.
        if (value == 7) return null;
        for (SalePropertyType pt : SalePropertyType.values())
            if (pt.uriParamValue == value) return pt;
        throw new UnknownDataException("bad property type value: [" + value + "]");
    }

    public static List<PropertyType> getAll() {
        // A new list on each call, in declaration order.
        ArrayList<PropertyType> all = new ArrayList<PropertyType>();
        for (SalePropertyType pt : SalePropertyType.values()) {
            all.add(pt);
        }
        return all;
    }

    public static Set<PropertyType> toPropertyTypes(Set<SalePropertyType> saleTypes) {
        Set<PropertyType> pTypes = new HashSet<PropertyType>();
        for (SalePropertyType pt : saleTypes)
            pTypes.add(pt);
        return pTypes;
    }

    public static Set<SalePropertyType> getPropertyTypesForActionString(String actionString) {
        Set<SalePropertyType> pTypes = new HashSet<SalePropertyType>();
        // Null or empty input gives an empty set. Phrases match only exactly as stored, so "a
        // condo" gives CONDO while "Condo" gives an empty set.
        if (Strings.isNonEmpty(actionString)) {
            for (SalePropertyType pt : SalePropertyType.values()) {
                Set<String> argStrings = pt.getGoogleActionArgument();
                if (argStrings != null) {
                    // No phrase appears in two constants' sets, so the result holds at most one
                    // constant.
                    if (argStrings.contains(actionString))
                        pTypes.add(pt);
                }
            }
        }
        return pTypes;
    }
}
