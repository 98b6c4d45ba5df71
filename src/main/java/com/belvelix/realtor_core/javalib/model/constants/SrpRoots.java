/*
 * Collects the path roots of search-result URLs as string constants, plus one array of the roots
 * treated as valid.
 */
package com.belvelix.realtor_core.javalib.model.constants;

/**
 * All valid SRP_ROOTS exist here as an array.
 */

public class SrpRoots {

    public static final String BASE_APARTMENTS = "apartments";
    public static final String BASE_SALE = "realestateandhomes-search";
    public static final String BASE_SOLD = "soldhomeprices";
    public static final String BASE_PROPERTY_RECORD = "propertyrecord-search";
    public static final String BASE_RENTALS = "rentals";
    public static final String BASE_FORECLOSURES = "foreclosures";
    public static final String BASE_PARK_SEARCHES = "park";
    /**
     * Lists 14 roots; several appear as literals equal to BASE_ constants declared below, so
     * changing one of those constants leaves this array unchanged. BASE_PARK_SEARCHES,
     * BASE_SAVED_HOMES, BASE_RENTAL_LDP, BASE_UNIVERSITY_SEARCHES and BASE_RECENTLY_SOLD are not
     * in it.
     */
    public static final String[] VALID_SRP_BASES =
        {BASE_APARTMENTS,
            BASE_RENTALS,
            "homesforrent",
            BASE_SALE,
            BASE_SOLD,
            BASE_FORECLOSURES,
            "newhomesconstruction",
            BASE_PROPERTY_RECORD,
            "myaccount/saved_searches",
            "myhome",
            "discover",
            "schools",
            "district",
            "sell"
        };
    public static final String BASE_NEWCONSTRUCTION = "newhomesconstruction";
    /**
     * Saved homes sit under myaccount/saved/homes, a different path from saved searches under
     * myaccount/saved_searches.
     */
    public static final String BASE_SAVED_HOMES = "myaccount/saved/homes";
    public static final String BASE_SAVED_SEARCHES = "myaccount/saved_searches";
    public static final String BASE_SELL = "sell";
    /**
     * Unlike the other roots, this one begins with .com/ and spans two path segments.
     */
    public static final String BASE_RENTAL_LDP = ".com/rentals/details";
    public static final String BASE_UNIVERSITY_SEARCHES = "university";
    public static final String BASE_SCHOOL_SEARCHES = "schools";
    public static final String BASE_SCHOOL_DISTRICT_SEARCHES = "district";
    public static final String BASE_RECENTLY_SOLD = "show-recently-sold";
    public static final String BASE_MY_HOME = "myhome";
    public static final String BASE_DISCOVER_FEED = "discover";
    public static final String BASE_HOMES_FOR_RENT = "homesforrent";

}
