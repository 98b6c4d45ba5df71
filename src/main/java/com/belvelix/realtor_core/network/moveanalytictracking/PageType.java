/*
 * Maps each page kind to the string returned by getPageType. Some strings differ from the constant
 * names: MENU sends "sliding_menu" and SRP_3D_TOURS sends "3d_tours".
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined page type values for analytics tracking.
 */
 
 
public enum PageType implements TrackingEnum {
    LDP("ldp"),
    SRP_LIST("srp_list"),
    SRP_MAP("srp_map"),
    /**
     * The string is "srp_listmap", with no underscore between "list" and "map", unlike the
     * constant name.
     */
    SRP_LIST_MAP("srp_listmap"),
    BDP("bdp"),
    NOTIFICATIONS("notifications"),
    MENU("sliding_menu"),
    UPDATED_FEED("updated_feed"),
    SRP_3D_TOURS("3d_tours");

    private final String page;

    private PageType(String page) {
        this.page = page;
    }

    public String getPageType() {
        return page;
    }

}
