/*
 * Maps each link-name constant to a fixed string that is reported as the analytics value for a
 * tapped link or lead button. Each constant stores its string once when it is constructed, and
 * getLinkName returns it unchanged, so the reported value comes from that string and not from the
 * constant's name(). Most strings are colon-separated segments that begin with a page or area
 * prefix such as "ldp", "bdp", "srp_list", "srp_map", "my_acct", "settings" or "top".
 */
package com.belvelix.realtor_core.network.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

/**
 * Enumeration of pre-determined link name values for analytics tracking.
 *
 */
 public enum LinkName implements TrackingEnum {
    SRP_LIST_CARD_LEAD_CTA_EMAIL("srp_list:card:lead_cta_email"),
    SRP_MAP_CARD_LEAD_CTA_EMAIL("srp_map:card:lead_cta_email"),
    LDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL("ldp:persistent_footer:lead_cta_email"),
    LDP_PERSISTENT_FOOTER_LEAD_CTA_PHONE("ldp:persistent_footer:lead_cta_phone"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_EMAIL("ldp:floorplan_details_screen:lead_cta_email"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_PHONE("ldp:floorplan_details_screen:lead_cta_phone"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_IMAGE("ldp:floorplan_details_screen:floorplan_units_image"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_UNITS("ldp:floorplan_details_screen:floorplan_units"),
    LDP_FLOOR_PLAN_LEAD_CTA_CONTACT_PROPERTY("ldp:floorplan_lead_form:contact_property"),
    LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_EMAIL("ldp:feature_details_screen:lead_cta_email"),
    LDP_FEATURE_DETAILS_SCREEN_LEAD_CTA_PHONE("ldp:feature_details_screen:lead_cta_phone"),
    LDP_ADDITIONAL_INFO_LEAD_CTA_PHONE("ldp:additional_info:lead_cta_phone"),
    LDP_ASK_ABOUT_THIS_PROPERTY_LEAD_CTA_PHONE("ldp:ask_about_this_property:lead_cta_phone"),
    LDP_LISTING_SUMMARY_CONTACT_AGENT("ldp:listing_summary:contact_agent"),
    LDP_LISTING_SUMMARY_STYLE_ASK_AGENT("ldp:listing_summary:style_ask_agent"),
    BDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL("bdp:persistent_footer:lead_cta_email"),
    LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL("ldp:neighborhood_section:lead_cta_email"),
    LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL("ldp:open_house_info:lead_cta_email"),
    /**
     * The string need not mirror the constant name. LDP_OPEN_HOUSE_BOTTOM_FOOTER sends
     * "ldp:persistent_footer:contact_agent_schedule_tour", so callers must use getLinkName rather
     * than name() or toString().
     */
    LDP_OPEN_HOUSE_BOTTOM_FOOTER("ldp:persistent_footer:contact_agent_schedule_tour"),
    LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL_VIDEO("ldp:open_house_info:lead_cta_email_video"),
    LDP_SCHOOL_DETAILS_SCREEN_LEAD_CTA_EMAIL("ldp:school_details_screen:lead_cta_email"),
    LDP_PERSISTENT_FOOTER_LEAD_CTA_TEXT("ldp:persistent_footer:lead_cta_text"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL("ldp:photo_carousel_end:lead_cta_email"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE("ldp:photo_carousel_end:lead_cta_phone"),
    LDP_FULLSCREEN_PHOTO_CAROUSEL_LEAD_CTA_EMAIL("ldp:fullscreen_carousel:lead_cta_email"),
    LDP_INLINE_LEAD_FORM_SEND_REQUEST("ldp:inline_lead_form:send_request"),
    LDP_INLINE_LEAD_FORM_CALL("ldp:inline_lead_form:call"),
    LDP_TEXT_LEAD_FORM_TEXT_ME("ldp:persistent_footer:lead_cta_text"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA("ldp:persistent:lead_cta_schedule_tour"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE("ldp:open_houses:lead_cta_schedule_tour"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY("ldp:photo_gallery_listview_persistent:lead_cta_schedule_tour"),
    /**
     * This value has four segments, as do the settings notification and privacy values below. Code
     * that splits these strings on colons cannot assume exactly three parts.
     */
    MY_ACCOUNT_UPDATED_FEED_NEIGHBORHOODS_LEAD_CTA_EMAIL("my_acct:updated_feed:neighborhoods:lead_cta_email"),
    SETTINGS_LANDING_NOTIFICATION_OVERALL_TOGGLE("settings:landing:notification:overall_toggle"),
    SETTINGS_LANDING_NOTIFICATION_IMMEDIATE("settings:landing:notification:immediate"),
    SETTINGS_LANDING_NOTIFICATION_ONCE_A_DAY("settings:landing:notification:once_a_day"),
    SETTINGS_LANDING_EMAIL_TOGGLE("settings:landing:email:toggle"),
    SETTINGS_PRIVACY_DATA_OPT_OUT_ON("settings:landing:privacy_data:do_not_sell_on"),
    SETTINGS_PRIVACY_DATA_OPT_OUT_OFF("settings:landing:privacy_data:do_not_sell_off"),
    SETTINGS_DO_NOT_SELL_OPT_OUT_ON("settings:landing:do_not_sell:opt_out"),
    SETTINGS_DO_NOT_SELL_OPT_OUT_OFF("settings:landing:do_not_sell:no_opt_out"),
    MY_ACCT_SAVED_SEARCHES_SAVE_SEARCH("my_acct:saved_searches:saved_search"),
    MY_ACCT_SAVED_SEARCHES_RECOMMENDED_SEARCH("my_acct:saved_searches:recommended_search"),
    MY_ACCT_SAVED_SEARCHES_DELETE_SEARCH("my_acct:saved_searches:delete_saved_search"),
    LDP_LARGE_PHOTO_GALLERY_CONTACT_AGENT("ldp:full_screen_photo_carousel_persistent:lead_cta_email"),
    MY_ACCT_SAVED_SEARCHES_DELETE_RECOMMENDED_SEARCH("my_acct:saved_searches:delete_recommended_search"),
    /**
     * MONTHLY_COST_ESTIMATE is the only value with no colon at all, so it is a single segment with
     * no page prefix.
     */
    MONTHLY_COST_ESTIMATE("monthly_cost_estimate"),

    /**
     * The TOP_ values use a shorter two-segment form, "top:" followed by the action, for example
     * "top:save".
     */
    TOP_SHARE_LISTING("top:share_listing"),
    TOP_HIDE_LISTING("top:hide_listing"),
    TOP_REPORT_PROBLEM("top:report_problem"),
    TOP_BACK_TO_SRP("top:back_to_srp"),
    TOP_SAVE("top:save");

    /**
     * Set once from the constant's literal. Every constant passes a non-null literal, so this
     * field is never null.
     */
    private final String mLinkName;

    private LinkName(String linkName) {
        mLinkName = linkName;

    }

    /**
     * Returns the stored string as is. This is the value to report, since it often differs from
     * the enum name.
     */
    public String getLinkName() {
        return mLinkName;
    }
}
