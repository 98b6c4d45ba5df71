/*
 * Names the screen types where events occur, each mapped by its constructor to the string that
 * getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum PageType implements TrackingEnum {
    LDP("ldp"),
    SRP_LIST("srp_list"),
    SRP_MAP("srp_map"),
    /**
     * SRP_LIST_MAP yields "srp_listmap", with no underscore between list and map.
     */
    SRP_LIST_MAP("srp_listmap"),
    BDP("bdp"),
    NOTIFICATIONS("notifications"),
    /**
     * MENU yields "sliding_menu", the same string as ClickPosition.SLIDING_MENU.
     */
    MENU("sliding_menu"),
    UPDATED_FEED("updated_feed"),
    SRP_3D_TOURS("3d_tours"),
    CDP("cdp");

    private final String value;

    PageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
