/*
 * Names the site sections that events belong to, each mapped by its constructor to the string that
 * getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum SiteSection implements TrackingEnum {
    FOR_SALE("for_sale"),
    FOR_RENT("for_rent"),
    NOT_FOR_SALE("not_for_sale"),
    /**
     * MY_ACCOUNT yields "my_acct", the leading segment of several LinkName values; SRP_FILTERS
     * yields "filter_screen".
     */
    MY_ACCOUNT("my_acct"),
    SETTINGS("settings"),
    SRP_FILTERS("filter_screen"),
    /**
     * The two saved-item sections use colon-separated values, "my_listing:saved_searches" and
     * "my_listing:saved_listings".
     */
    MY_LISTING_SAVED_SEARCHES("my_listing:saved_searches"),
    MY_LISTING_SAVED_LISTINGS("my_listing:saved_listings"),
    ONBOARDING("onboarding");

    private final String value;

    SiteSection(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
