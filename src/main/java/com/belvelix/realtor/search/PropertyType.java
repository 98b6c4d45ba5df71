package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtor.R;

/**
 * Enumeration of property types the user can search for. Integer value for parsing uri string,
 * and string value for user display.
 */
public enum PropertyType implements SavedSearchArrayMember {

    /**
     * Each uriParamValue must equal the constant's ordinal, because forParamValue indexes values()
     * by the param value. Keep this order and the numbering 0 to 6.
     */
    RENTAL(0, R.string.property_type_rental),
    SINGLE_FAMILY(1, R.string.property_type_single_family),
    CONDO(2, R.string.property_type_condo),
    MOBILE_HOME(3, R.string.property_type_mobile_home),
    MULTI_FAMILY(4, R.string.property_type_multifamily),
    FARM(5, R.string.property_type_farms),
    LAND(6, R.string.property_type_land);

    private int uriParamValue;
    private int displayStringId;

    PropertyType(int uriParamValue, int displayStringId) {
        this.uriParamValue = uriParamValue;
        this.displayStringId = displayStringId;
    }

    public static PropertyType forParamValue(int paramValue) {
        if (paramValue == 7) {
            // 7 is also read as a rental
            return RENTAL;
        }
        // Values outside 0 to 7 throw ArrayIndexOutOfBoundsException.
        return PropertyType.values()[paramValue];
    }

    /**
     * Returns null when no constant uses resId.
     */
    public static PropertyType forStringResourceId(int resId) {
        for (PropertyType propertyType : PropertyType.values()) {
            if (propertyType.getDisplayStringId() == resId) {
                return propertyType;
            }
        }
        return null;
    }

    public String getDisplayString(Context context) {
        return context.getResources().getString(displayStringId);
    }

    public int getDisplayStringId() {
        return displayStringId;
    }

    public int getUriParamValue() {
        return uriParamValue;
    }

    /**
     * For use in Saved Searches: the encoding is the uri parameter value.
     */
    @Override
    public String getSavedSearchEncoding() {
        // For example, CONDO is encoded as "2".
        return String.valueOf(getUriParamValue());
    }

}
