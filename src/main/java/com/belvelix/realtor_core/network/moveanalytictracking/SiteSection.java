/*
 * Maps site sections to the strings that getSiteSection returns. Several values differ from the
 * constant names: MY_ACCOUNT sends "my_acct", SRP_FILTERS sends "filter_screen", and both
 * MY_LISTING entries use a colon-separated "my_listing:" form.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined site section values for analytics tracking.
 */
public enum SiteSection implements TrackingEnum {

    FOR_SALE("for_sale"),
    FOR_RENT("for_rent"),
    NOT_FOR_SALE("not_for_sale"),
    /**
     * "my_acct" is the same prefix that starts the LinkName strings for account screens.
     */
    MY_ACCOUNT("my_acct"),
    SETTINGS("settings"),
    SRP_FILTERS("filter_screen"),
    MY_LISTING_SAVED_SEARCHES("my_listing:saved_searches"),
    MY_LISTING_SAVED_LISTINGS("my_listing:saved_listings"),
    ONBOARDING("onboarding");

    private final String mSiteSection;

    private SiteSection(String siteSection) {
        mSiteSection = siteSection;
    }

    public String getSiteSection() {
        return mSiteSection;
    }


}
