/*
 * Records where a listing detail screen was opened from, each constant mapped by its constructor
 * to the string that getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum LdpLaunchSource implements TrackingEnum {
    MAP_VIEW("map_view"),
    LIST_VIEW("list_view"),
    MAP_LIST_VIEW("map_list_view"),
    NOTIFICATIONS("notifications"),
    /**
     * Some values carry colon-separated qualifiers: "similar_homes:fs" and "similar_homes:nfs"
     * differ only after the colon.
     */
    SIMILAR_HOMES_FOR_SALE("similar_homes:fs"),
    SIMILAR_HOMES_NOT_FOR_SALE("similar_homes:nfs"),
    /**
     * The four building-page values share the form "bdp:<status>:units_ldp", for example
     * "bdp:for_rent:units_ldp".
     */
    BDP_FOR_SALE_UNITS_LDP("bdp:for_sale:units_ldp"),
    BDP_FOR_RENT_UNITS_LDP("bdp:for_rent:units_ldp"),
    BDP_RECENTLY_SOLD_UNITS_LDP("bdp:recently_sold:units_ldp"),
    BDP_OFF_MARKET_UNITS_LDP("bdp:off_market:units_ldp"),
    /**
     * DEEPLINK yields "deeplink", while AppLaunchSource.DEEP_LINK yields "deep_link".
     */
    DEEPLINK("deeplink"),
    LDP_SIMILAR_HOMES("ldp:similar_homes");

    private final String value;

    LdpLaunchSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
