/*
 * Lists the link names attached to tracked clicks, most written as colon-separated segments
 * running from broad to narrow, as in "ldp:persistent_footer:lead_cta_email". Leading segments
 * reuse strings found in sibling enums, such as PageType LDP ("ldp"), SiteSection MY_ACCOUNT
 * ("my_acct") and SiteSection SETTINGS ("settings"), though each value here is a complete literal
 * and is never assembled from them. Both getValue and getLinkName return the one final field set
 * by the constructor.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum LinkName implements TrackingEnum {
    SRP_LIST_CARD_LEAD_CTA_EMAIL("srp_list:card:lead_cta_email"),
    SRP_MAP_CARD_LEAD_CTA_EMAIL("srp_map:card:lead_cta_email"),
    LDP_PERSISTENT_FOOTER_LEAD_CTA_EMAIL("ldp:persistent_footer:lead_cta_email"),
    LDP_PERSISTENT_FOOTER_LEAD_CTA_PHONE("ldp:persistent_footer:lead_cta_phone"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_EMAIL("ldp:floorplan_details_screen:lead_cta_email"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_PHONE("ldp:floorplan_details_screen:lead_cta_phone"),
    /**
     * The IMAGE and UNITS constants keep the LEAD_CTA part in their names, but their values end in
     * "floorplan_units_image" and "floorplan_units", with no "lead_cta" segment.
     */
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_IMAGE("ldp:floorplan_details_screen:floorplan_units_image"),
    LDP_FLOOR_PLAN_DETAILS_SCREEN_LEAD_CTA_UNITS("ldp:floorplan_details_screen:floorplan_units"),
    LDP_FEES_TERMS_DETAILS_SCREEN_LEAD_CTA("ldp:fees_and_terms:more_details:email_property"),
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
     * LDP_OPEN_HOUSE_BOTTOM_FOOTER yields a "persistent_footer" value, not an "open_house_info"
     * one as its name might suggest.
     */
    LDP_OPEN_HOUSE_BOTTOM_FOOTER("ldp:persistent_footer:contact_agent_schedule_tour"),
    LDP_OPEN_HOUSE_INFO_LEAD_CTA_EMAIL_VIDEO("ldp:open_house_info:lead_cta_email_video"),
    LDP_SCHOOL_DETAILS_SCREEN_LEAD_CTA_EMAIL("ldp:school_details_screen:lead_cta_email"),
    /**
     * LDP_TEXT_LEAD_FORM_TEXT_ME below has this same value, "ldp:persistent_footer:lead_cta_text",
     * so the recorded string alone does not tell the two constants apart.
     */
    LDP_PERSISTENT_FOOTER_LEAD_CTA_TEXT("ldp:persistent_footer:lead_cta_text"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL("ldp:photo_carousel_end:lead_cta_email"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE("ldp:photo_carousel_end:lead_cta_phone"),
    LDP_FULLSCREEN_PHOTO_CAROUSEL_LEAD_CTA_EMAIL("ldp:fullscreen_carousel:lead_cta_email"),
    LDP_INLINE_LEAD_FORM_SEND_REQUEST("ldp:inline_lead_form:send_request"),
    LDP_INLINE_LEAD_FORM_CALL("ldp:inline_lead_form:call"),
    LDP_TEXT_LEAD_FORM_TEXT_ME("ldp:persistent_footer:lead_cta_text"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA("ldp:persistent_footer:lead_cta_schedule_tour"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE("ldp:open_house_info:lead_cta_schedule_tour"),
    LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY("ldp:photo_gallery_listview_persistent:lead_cta_schedule_tour"),
    MY_ACCOUNT_UPDATED_FEED_NEIGHBORHOODS_LEAD_CTA_EMAIL("my_acct:updated_feed:neighborhoods:lead_cta_email"),
    SETTINGS_LANDING_NOTIFICATION_OVERALL_TOGGLE("settings:landing:notification:overall_toggle"),
    SETTINGS_LANDING_NOTIFICATION_IMMEDIATE("settings:landing:notification:immediate"),
    SETTINGS_LANDING_NOTIFICATION_ONCE_A_DAY("settings:landing:notification:once_a_day"),
    SETTINGS_LANDING_EMAIL_TOGGLE("settings:landing:email:toggle"),
    /**
     * Two pairs cover the opt-out setting: the PRIVACY_DATA pair yields
     * "privacy_data:do_not_sell_on" and "_off", while the DO_NOT_SELL pair yields
     * "do_not_sell:opt_out" and "no_opt_out".
     */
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
     * MONTHLY_COST_ESTIMATE is a single segment with no colon, unlike most values here.
     */
    MONTHLY_COST_ESTIMATE("monthly_cost_estimate"),
    TOP_SHARE_LISTING("top:share_listing"),
    /**
     * These four values have four segments, led by the SiteSection FOR_SALE string, then "ldp" and
     * "top", for example "for_sale:ldp:top:hide_home". TOP_SHARE_LISTING, TOP_BACK_TO_SRP and
     * TOP_SAVE have only two segments, starting at "top".
     */
    TOP_HIDE_LISTING("for_sale:ldp:top:hide_home"),
    TOP_UNHIDE_LISTING("for_sale:ldp:top:unhide_home"),
    TOP_UNDO_HIDE_HOME("for_sale:ldp:top:hide_home_undo"),
    TOP_REPORT_PROBLEM("for_sale:ldp:top:report_problem"),
    TOP_BACK_TO_SRP("top:back_to_srp"),
    TOP_SAVE("top:save");

    /**
     * Final and set once by the constructor, so getValue and getLinkName stay equal for each
     * constant.
     */
    private final String value;

    LinkName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The value, under the name the lead form trackers read it by. */
    public String getLinkName() {
        // Returns the same field as getValue, so for every constant the two methods give the same
        // string.
        return value;
    }
}
