/*
 * Enumerates where on screen a tracked click happened, each constant mapped by its constructor to
 * the string that getValue returns. Several values differ from their names, so a maintainer
 * matching recorded data should read the string literal rather than the constant.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum ClickPosition implements TrackingEnum {
    TOP("top"),
    BOTTOM("bottom"),
    MAP("map"),
    MAP_OPTIONS("map_options"),
    MONTHLY_COST_CALCULATOR("monthly_cost_calculator"),
    OPEN_HOUSE("open_house"),
    REQUEST_TOUR_CARD("request_tour_card"),
    SCHEDULE_TOUR("schedule_tour"),
    MONTHLY_COST("monthly_cost"),
    NEIGHBORHOOD("neighborhood"),
    SCHOOLS("schools"),
    OFFICE_HOURS("office_hours"),
    SIMILAR_HOME("similar_home"),
    PROPERTY_HISTORY("property_history"),
    PROPERTY_HISTORY_PRICE("property_history_price"),
    PROPERTY_HISTORY_TAX("property_history_tax"),
    TAX_HISTORY("tax_history"),
    VALUE_HISTORY("value_history"),
    DESCRIPTION("description"),
    COMMUTE_TIME("commute_time"),
    CARD("card"),
    SLIDING_MENU("sliding_menu"),
    SETTINGS("settings"),
    FEED_CARD("feed_card"),
    RECENTLY_VIEWED("recently_viewed"),
    PRICE_REDUCED("price_reduced"),
    HOME_AROUND_YOU("home_around_you"),
    REFINED_SEARCH("refined_search"),
    RESULT("result"),
    LISTING_CARD("listing_card"),
    /**
     * VETERANS_BENEFIT yields just "veterans", and ACCOUNT_MENU below yields "more_menu".
     */
    VETERANS_BENEFIT("veterans"),
    ADDITIONAL_INFO("additional_info"),
    /**
     * SIMILAR_HOMES is distinct from SIMILAR_HOME above; their values differ only by the trailing
     * "s".
     */
    SIMILAR_HOMES("similar_homes"),
    PHOTO_GALLERY("photo_gallery"),
    SURROUNDINGS("surroundings"),
    ACCOUNT_MENU("more_menu"),
    BOTTOM_NAV("bottom_nav"),
    /**
     * The value begins with a digit, "3d_tours_selection", which a Java identifier cannot, hence
     * the spelled-out constant name.
     */
    THREE_D_TOURS_SELECTION("3d_tours_selection"),
    CENTER("center"),
    MODAL("modal");

    private final String value;

    ClickPosition(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
