package com.belvelix.realtor_core.javalib.search;

/**
 * Sample search-results deep links that the hidden settings offer for opening the results screen
 * with a deep link. The order stays fixed, so an index picked from one asUrlArray call reads the
 * same link from the next.
 */
public final class SampleDeepLinks {

    private static final String[] URLS = {
            "https://www.obdato.com/realestateandhomes-search/Clarksdale_MS",
            "https://www.obdato.com/apartments/Clarksdale_MS",
            "https://www.obdato.com/soldhomeprices/Clarksdale_MS",
            "https://www.obdato.com/newhomesconstruction/Clarksdale_MS",
    };

    private SampleDeepLinks() {
    }

    public static String[] asUrlArray() {
        return URLS.clone();
    }
}
