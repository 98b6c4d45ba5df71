/*
 * Lists the click actions that tracking events can report, each constant holding the exact string
 * returned by getAction. The string, not the constant name, is the reported value, so renaming a
 * constant leaves reported data unchanged, while editing a string changes it. Several strings
 * differ from their names: VETERANS_LEARN_MORE sends "learn_more_vu" and FOOTER_GET_PRE_APPROVED
 * sends "footer_get_pre_app". When matching reported data back to code, search by the string.
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum ClickAction implements TrackingEnum {

    CLICK("click"),
    SELECTED("selected"),
    TIME_SELECTED("time_selected"),
    DATE_SELECTED("date_selected"),
    FILTER("filter"),
    SORT_SELECTION("sort_selection"),
    /**
     * Map layers come in ON and OFF pairs, each side with its own string, so a toggle reports the
     * state it switched to.
     */
    CRIME_ON("crime_on"),
    CRIME_OFF("crime_off"),
    NOISE_ON("noise"),
    NOISE_OFF("noise_off"),
    FLOOD_ON("flood_risk"),
    FLOOD_OFF("flood_off"),
    WILDFIRE_ON("wildfire_risk"),
    WILDFIRE_OFF("wildfire_off"),
    SCHOOLS_ON("schools_on"),
    SCHOOLS_OFF("schools_off"),
    SATELLITE_ON("satellite_on"),
    SATELLITE_OFF("satellite_off"),
    VETERANS_TOGGLE_ON("veterans_toggle_on"),
    VETERANS_TOGGLE_OFF("veterans_toggle_off"),
    VETERANS_LEARN_MORE("learn_more_vu"),
    CARD_OPEN("card_open"),
    CARD_CLOSE("card_close"),
    CHECK_RATES("check_rates"),
    AFFORDABILITY_CALC("affordability_calculator"),
    GET_PRE_APPROVED("get_pre_approved"),
    FOOTER_GET_PRE_APPROVED("footer_get_pre_app"),
    FOOTER_VETERANS_QUOTE("footer_veterans_quote"),
    EDIT("edit"),
    VIEW_DETAILS("view_details"),
    /**
     * Commute modes, each with a matching _with_traffic constant for the same mode.
     */
    CAR("car"),
    PUBLIC_TRANSPORT("public_transport"),
    WALK("walk"),
    BIKE("bike"),
    CAR_WITH_TRAFFIC("car_with_traffic"),
    PUBLIC_TRANSPORT_WITH_TRAFFIC("public_transport_with_traffic"),
    WALK_WITH_TRAFFIC("walk_with_traffic"),
    BIKE_WITH_TRAFFIC("bike_with_traffic"),
    SEARCH("search"),
    LISTING("listing"),
    OK("ok"),
    SETTINGS("settings"),
    CLOSE("close"),
    RECOMMENDED_SEARCH("recommended_search"),
    QUESTION_MARK("question_mark"),
    TAKE_PHOTO("take_photo"),
    BACK("back"),
    UNITS_SRP("units_srp"),
    UNITS_LDP("units_ldp"),
    VIEW_ALL("view_all"),
    VIEW_HOMES("view_homes"),
    PIN("pin"),
    MONTHLY_COST_CALCULATOR("monthly_cost_calculator"),
    MORTGAGE_TOGGLE("mortgage_links_toggle"),
    VIEW_RATES("view_rates"),
    VETERAN_BENEFITS("view_vu_benefits"),
    HELOC_RATES("heloc_rates"),
    /*
        Seller Agent
    */
    SELLER_AGENT("seller_agent"),
    /**
     * Seller and buyer entries form matching sets of agent, office and phone-number strings.
     */
    SELLER_OFFICE("seller_office"),
    SELLER_PHONE_NUMBER("seller_phonenumber"),
    /*
        Buyer Agent
     */
    BUYER_AGENT("buyer_agent"),
    BUYER_OFFICE("buyer_office"),
    BUYER_PHONE_NUMBER("buyer_phonenumber"),
    SRP_MAP_SEARCH_HERE("search_here"),
    AGENT_PROFILE_LINK("agent_profile_link"),
    BROKER_LINK("broker_link"),
    SEE_MORE("see_more"),
    COLLAPSE_SEE_MORE("collapse_see_more"),
    SEE_LESS("see_less"),
    SCHEDULE_TOUR("lead_cta_schedule_tour"),
    LISTING_THUMB("listing_thumb"),
    HIDE_MONTHLY_PAYMENT("hide_monthly_payment"),
    MONTHLY_PAYMENT("monthly_payment"),
    DOWN_PAYMENT("down_payment"),
    MOTNHLY_MORTGAGE("monthly_mortgage"),
    INFO("info"),
    CLOSE_INFO("close_info"),
    MINIMUM_SCHOOL_RATING("minimum_school_rating"),
    SCHOOL_RATING_ON("school_rating_on"),
    SCHOOL_RATING_OFF("school_rating_off"),
    FLOOD_FACTOR_LEARN_MORE("flood_factor_learn_more"),
    SELLER_LEAD("seller_lead"),
    LISTING_SOURCE("listing_source"),
    VIEW_TOUR("view_tour"),
    GET_NOTIFICATIONS("get_notifications"),
    REMIND_ME_LATER("remind_me_later"),
    ALLOW("allow"),
    DONT_ALLOW("dont_allow");

    /**
     * Set once per constant in the constructor and final, so each constant's string is fixed.
     */
    private final String action;

    ClickAction(String action) {
        this.action = action;
    }

    /**
     * Returns the string to put in the event; name() would instead give the Java identifier, such
     * as SCHEDULE_TOUR in place of "lead_cta_schedule_tour".
     */
    public String getAction() {
        return action;
    }
}
