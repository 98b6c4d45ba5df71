/*
 * Names what kind of source produced a notification, each constant mapped by its constructor to
 * the lowercase string that getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum NotificationSourceType implements TrackingEnum {
    LISTING_ALERT("listing_alert"),
    SAVED_SEARCH("saved_search"),
    NEW_LISTING("new_listing"),
    PRICE_REDUCED("price_reduced"),
    SMART("smart"),
    /**
     * This value names a messaging source rather than an alert type like the entries above it.
     */
    BRAZE("braze");

    private final String value;

    NotificationSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
