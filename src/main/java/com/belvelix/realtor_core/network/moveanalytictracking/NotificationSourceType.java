/*
 * Names the sources a notification can come from, together with the string recorded for each. Each
 * constant's string is its own name in lower case, read back through getSourceType.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined notification source type values for
 * analytics tracking.
 */
public enum NotificationSourceType implements TrackingEnum {

    LISTING_ALERT("listing_alert"),
    SAVED_SEARCH("saved_search"),
    NEW_LISTING("new_listing"),
    PRICE_REDUCED("price_reduced"),
    SMART("smart"),
    BRAZE("braze");
    
    private final String mSourceType;

    /**
     * Enum constructors are implicitly private, so these six are the only instances, even without
     * the modifier.
     */
    NotificationSourceType(String sourceType) {
        mSourceType = sourceType;
    }

    public String getSourceType() {
        return mSourceType;
    }
}
