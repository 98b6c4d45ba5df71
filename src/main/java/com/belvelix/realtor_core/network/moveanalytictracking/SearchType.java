/*
 * Names the kinds of property search, each mapped to its own name in lower case as the string that
 * getSearchType returns.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined search type values for analytics tracking.
 * 
 */
public enum SearchType implements TrackingEnum {
    /**
     * All eleven constants are declared on one line. Their order affects only ordinal() and
     * values(), not the reported strings.
     */
    CITY("city"), ZIP("zip"), RADIUS("radius"), MLS("mls"), DRAW("draw"), GPS("gps"), NEIGHBORHOOD("neighborhood"), TOWNSHIP("township"), COUNTY("county"), ADDRESS("address"), SCHOOL("school");

    private final String mSearchType;

    private SearchType(String searchType) {
        mSearchType = searchType;
    }

    public String getSearchType() {
        return mSearchType;
    }
}
