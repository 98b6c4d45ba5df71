/*
 * Collects string keys for analytics events as public static final String constants on a class
 * that cannot be instantiated. There is no state, no method and no call order: callers read the
 * constants directly. Most values are colon-separated paths such as "ldp:lead-cta-email", and
 * lookups by value are exact, so case, hyphen versus underscore and a leading colon each make a
 * different key. Each value is a compile-time constant, so the compiler copies it into every class
 * that references it, and a changed value reaches those classes only once they are recompiled.
 * Several constants share one value, and the comments below point out each such pair.
 */
package com.belvelix.hammerlytics.consumers.mapi;

/**
 * Acts only as a namespace for constants. The constructor is private, so this class can be neither
 * instantiated nor extended from outside it.
 */
public class EventKey {

    public static final String ACTION = "action_event";
    public static final String LDP = "ldp";
    public static final String SRP = "srp";
    public static final String LDP_LOAD = "ldp_load";
    public static final String SRP_LOAD = "srp_load";
    public static final String SRP_IMPRESSION = "srp_impression";
    /**
     * This value is camelCase, while SRP_IMPRESSION is snake_case. Exact comparison treats the two
     * styles as unrelated keys, so a value must be copied as written, never normalised.
     */
    public static final String SRP_MINI_CARD_IMPRESSION = "srpMiniCardImpression";
    public static final String APP_LAUNCH = "app_launch";
    public static final String APP_UPDATED = "app_updated";
    public static final String APP_FIRST_LAUNCH = "app_first_launch";
    public static final String REGISTRATION = "successful_registration";
    public static final String SIGN_IN = "successful_user_authentication";
    public static final String SOCIAL_REGISTRATION = "successful_user_sign_in_or_sign_out_social_media";
    public static final String SETTINGS = "settings";
    public static final String SEARCH_PERFORMED = "search_performed";
    public static final String REFINED_SEARCH_PERFORMED = "refined_search_performed";
    public static final String REFINED_SEARCH_NOT_SAVED_YET_PERFORMED = "refined_search_not_yet_saved_performed";
    public static final String MY_ACCOUNT_SITE_SECTION = "my_acct";
    public static final String CONTACT_AGENT = "contact_agent";
    public static final String CONTACT_AGENT_MORE = "contact_agent_more";
    /**
     * The value "SavedSearch" shares no wording with "saved-searches:saved-search" further down. A
     * search for one value will not find the other.
     */
    public static final String SAVE_SEARCH = "SavedSearch";
    /**
     * The value "Favorite" matches neither word of the constant name. Any code that matches on the
     * string sees only "Favorite".
     */
    public static final String SAVE_LISTING = "Favorite";
    public static final String SAVE_ITEM = "listing";
    public static final String SAVE_ITEM_POSITION_CARD = "card";
    public static final String SAVE_ITEM_POSITION_LISTING_CARD = "listing_card";
    /**
     * "Share" and SHARE_LISTING_LOWERCASE's "share" differ under String.equals but are equal under
     * equalsIgnoreCase. A case-insensitive comparison would merge them into one key.
     */
    public static final String SHARE_LISTING = "Share";
    public static final String SHARE_LISTING_LOWERCASE = "share";
    public static final String SHARE_SUCCESSFULLY = "ShareSuccessfully";
    public static final String MAP_DIRECTIONS = "MapDirections";
    /**
     * This value has colons and a screen prefix, while MAP_DIRECTIONS is the bare word
     * "MapDirections". The two are distinct keys, not a prefixed form of each other.
     */
    public static final String LDP_MAP_DIRECTIONS = "ldp:map:directions";
    public static final String MENU_TAP = "MenuSelected";
    public static final String PHOTO_SWIPE = "PhotoSwipe";
    /**
     * The value has no word in common with the constant name. Search logs or payloads for
     * "temp_impression_event", not for the name.
     */
    public static final String SIMILAR_HOMES_IMPRESSION = "temp_impression_event";
    public static final String UNSAVE_CLICK_ACTION = "unsave";
    public static final String EXIT = "exit";
    /**
     * The value "expand" equals PCX_EXPAND. Consumers cannot tell the two apart by value, and a
     * switch that uses both as case labels fails to compile as a duplicate label.
     */
    public static final String EXPAND = "expand";
    public static final String MORE = "more";
    /**
     * The value "persistent" equals PCX_MODAL_V2_PERSISTENT, and both are indistinguishable once
     * stored as strings. It is also the middle segment of the ":ldp:persistent:..." keys further
     * down.
     */
    public static final String PERSISTENT = "persistent";

    // Intelligent push
    public static final String NOTIFICATION_RECEIVED = "notification_received";
    public static final String NOTIFICATION_DISPLAYED = "notification_displayed";
    public static final String NOTIFICATION_CARD_SELECTED = "notification_card_selected";
    public static final String CONNECT_AGENT_CTA = "connect_agent_cta";
    public static final String CONNECT_AGENT_CTA_SCHEDULE_TOUR = "connect_agent_cta_schedule_tour";

    /**
     * The value begins with "ipa_", not "notification_". A prefix test on "notification" would not
     * pick it up, although it sits with the notification keys.
     */
    public static final String IPA_NOTIFICATION_PING_RECEIVED = "ipa_notification_ping_received";

    // Open Houses
    public static final String OPEN_HOUSES = "open_houses";

    // Saved Search
    public static final String SAVED_SEARCH_CLICK = "saved-searches:saved-search";
    public static final String DELETE_SAVED_SEARCH = "saved-searches:delete-saved-search";

    // Recommended Search Actions
    public static final String RECOMMENDED_SEARCH_CLICK = "saved-searches:recommended-search";
    public static final String DELETE_RECOMMENDED_SEARCH = "saved-searches:delete-recommended-search";
    /**
     * The value ends in the same "recommended-search" segment as RECOMMENDED_SEARCH_CLICK, but its
     * first segment is "notification" (singular) rather than "saved-searches". A suffix match on
     * "recommended-search" would catch both.
     */
    public static final String SMART_NOTIFICATION_SEARCH_ITEM_CLICK = "notification:recommended-search";

    // Slide Menu
    public static final String SLIDING_MENU = "sliding_menu";
    /**
     * Each sub-key here is SLIDING_MENU's value plus ":" and a suffix, written out as a literal
     * rather than built from SLIDING_MENU. If that value changes, these do not follow.
     */
    public static final String SLIDE_MENU_MORTGAGE_LINKS_TOGGLE = "sliding_menu:mortgage_links_toggle";
    public static final String SLIDE_MENU_VETERAN_BENEFITS = "sliding_menu:view_vu_benefits";
    public static final String SLIDE_MENU_CONNECTED_AGENT = "sliding_menu:connected_agent";

    /**
     * These calculator and rate keys follow the same "sliding_menu:" prefix. A prefix test on
     * SLIDING_MENU + ":" matches all of them, along with FEED_CARD_SIDE_NAV_CLICK and the two
     * sliding-menu connect-agent keys.
     */
    public static final String SLIDE_MENU_MONTHLY_COST_CALCULATOR = "sliding_menu:monthly_cost_calculator";
    public static final String SLIDE_MENU_AFFORDABILITY_CALCULATOR = "sliding_menu:affordability_calculator";
    public static final String SLIDE_MENU_GET_PRE_APPROVED = "sliding_menu:get_pre_approved";
    public static final String SLIDE_MENU_HOME_EQUITY_RATES = "sliding_menu:heloc_rates";
    public static final String SLIDE_MENU_VIEW_RATES = "sliding_menu:view_rates";

    //Street Peek
    public static final String STREET_PEEK_VIEW = "streetPeek";
    public static final String STREET_PEEK_INSTRUCTION_VIEW = "streetPeek:instruction";
    public static final String STREET_PEEK_CALIBRATION_VIEW = "streetPeek:calibration";

    /**
     * This value starts with "search:bar" rather than "streetPeek". A prefix filter on
     * "streetPeek" would miss this key even though it sits in this group.
     */
    public static final String STREET_PEEK_CAMERA_ICON_TAP = "search:bar:streetPeekIcon";
    public static final String STREET_PEEK_SETTINGS_TAP = "streetPeek:main:settings";
    public static final String STREET_PEEK_TAP_CLOSE = "streetPeek:main:close";
    public static final String STREET_PEEK_TAB_TAP = "streetPeek:tab:streetPeek";
    public static final String STREET_PEEK_FILTER_OK = "streetPeek:settings:ok";

    // Sign Snap
    public static final String SIGN_SNAP_TAB_TAP = "streetPeek:tab:signSnap";
    public static final String SIGN_SNAP_CAMERA_ICON_TAP = "srpMapView:search:signSnapIcon";
    public static final String SIGN_SNAP_HELP_SCREEN_VIEW = "signSnap:help";

    public static final String SIGN_SNAP_CAPTURE_BUTTON_TAP = "signSnap:capture:captureButton";
    public static final String SIGN_SNAP_BACK_BUTTON_TAP = "signSnap:capture:back";
    public static final String SIGN_SNAP_HELP_ICON_TAP = "signSnap:help:questionMark";
    /**
     * Unlike the colon paths around it, this value is a single snake_case word. A split on ":"
     * yields one segment.
     */
    public static final String SIGN_SNAP_SURVEY_REPLY = "sign_snap_survey_replied";

    // Crime Map Events
    public static final String CRIME_MAP_ON = "search:overflow:crimesOn";
    public static final String CRIME_MAP_OFF = "search:overflow:crimesOff";

    public static final String IA_LANDING_PAGE_LOAD = "instant-app:welcome-screen";

    //BDP Events
    public static final String BDP_FOR_SALE_UNITS_SRP = "bdp:for-sale:units-srp";
    public static final String BDP_FOR_RENT_UNITS_SRP = "bdp:for-rent:units-srp";
    public static final String BDP_OFF_MARKET_UNITS_SRP = "bdp:off-market:units-srp";
    public static final String BDP_RECENTLY_SOLD_UNITS_SRP = "bdp:recently-sold:units-srp";

    public static final String BDP_FOR_RENT_UNITS_LDP = "bdp:for-rent:units-ldp";
    public static final String BDP_FOR_SALE_UNITS_LDP = "bdp:for-sale:units-ldp";
    public static final String BDP_OFF_MARKET_UNITS_LDP = "bdp:off-market:units-ldp";
    public static final String BDP_RECENTLY_SOLD_UNITS_LDP = "bdp:recently-sold:units-ldp";
    /**
     * This mirrors LDP_INLINE_LEAD_FORM_CALL with "bdp" in place of "ldp". BDP_LEAD_CTA_EMAIL
     * likewise mirrors LDP_LEAD_CTA_EMAIL, so the first segment alone separates the pairs.
     */
    public static final String BDP_INLINE_LEAD_FORM_CALL = "bdp:inline-lead-form:call";
    public static final String BDP_INLINE_LEAD_FORM_SEND_REQ = "bdp:inline-lead-form:send-request";
    public static final String BDP_LEAD_CTA_EMAIL = "bdp:lead-cta-email";
    /**
     * The value "bdp_load" joins with an underscore, like LDP_LOAD and SRP_LOAD. It does not start
     * with "bdp:", so a colon prefix filter skips it.
     */
    public static final String BDP_LOAD = "bdp_load";

    /**
     * The prefix here is plural "notifications:", while SMART_NOTIFICATION_SEARCH_ITEM_CLICK uses
     * singular "notification:". The two groups do not share a prefix.
     */
    public static final String NOTIF_SETTINGS_FREQ_ONCE_A_DAY = "notifications:settings:once_a_day";
    public static final String NOTIF_SETTINGS_FREQ_IMMEDIATE = "notifications:settings:immediate";
    public static final String NOTIF_SETTINGS_FREQ_DISABLED = "notifications:settings:disabled";


    //SRP LIST
    public static final String TAP_FILTER = "srp:list-view:top:filter";
    /**
     * The value is a bare snake_case word without the "srp:list-view" path that TAP_FILTER
     * carries.
     */
    public static final String REORDER_FILTER = "reorder_filter";

    //SRP Events
    public static final String SRP_UNHIDE_LISTING = "listing:unhide:hidden_listings";

    //Instant App Events
    public static final String SRP_LIST_SEARCH_BAR_CLICK = "srp:list-view:top:search-bar";
    public static final String SRP_LIST_CONTACT_AGENT_CLICK = "srp:list-view:card:contact-agent";
    public static final String SRP_MAP_CONTACT_AGENT_CLICK = "srp:map-view:card:contact-agent";

    public static final String SRP_LIST_INSTANT_APP_INSTALL_FROM_TOP_SEARCH_BAR = "srp:list-view:top:search-bar:install-core-app";
    public static final String SRP_LIST_INSTANT_APP_INSTALL_FROM_SAVE_SEARCH = "srp:list-view:top:save-search:install-core-app";
    /**
     * The value is "srp:list-view:top:" plus "install-core-app". It is shorter than the other
     * install keys, which add a source segment before that suffix.
     */
    public static final String SRP_LIST_INSTANT_APP_EXPLICIT_INSTALL_BUTTON_CLICK = "srp:list-view:top:install-core-app";
    public static final String SRP_LIST_INSTANT_APP_INSTALL_FROM_FAVORITE = "srp:list-view:favorite:install-core-app";

    /**
     * The LDP install keys have no "list-view" segment, so the SRP install keys and these share
     * only the final "install-core-app" segment.
     */
    public static final String LDP_INSTANT_APP_TOP_INSTALL_BUTTON_CLICK = "ldp:top:install-core-app";
    public static final String LDP_INSTANT_APP_FAVORITE_BUTTON_CLICK = "ldp:favorite:install-core-app";

    //MAL
    public static final String MAY_ALSO_LIKE_IMPRESSION = "mal_impression";
    /**
     * This value joins hyphen segments under one colon prefix and carries no "ldp" or "srp" screen
     * segment.
     */
    public static final String MAL_LEAD_FORM_VIEW_SEND_REQ = "mal-lead-form-view:send-request";

    //Crabwalk
    public static final String CRAB_WALK_LEFT = "ldp:crabwalk-prev";
    public static final String CRAB_WALK_RIGHT = "ldp:crabwalk-next";
    public static final String CRAB_WALK_SCROLL_BUTTON = "ldp:btm:crabwalk_button";
    /**
     * Each *_MODAL_IMPRESSION constant in this group has the same value as the scroll constant
     * just above it (button, prev and next). A stored value cannot show which one was used, and a
     * switch cannot list both.
     */
    public static final String CRAB_WALK_SCROLL_BUTTON_MODAL_IMPRESSION = "ldp:btm:crabwalk_button";
    public static final String CRAB_WALK_SCROLL_LEFT = "ldp:btm:crabwalk_prev";
    public static final String CRAB_WALK_SCROLL_LEFT_MODAL_IMPRESSION = "ldp:btm:crabwalk_prev";
    public static final String CRAB_WALK_SCROLL_RIGHT = "ldp:btm:crabwalk_next";
    public static final String CRAB_WALK_SCROLL_RIGHT_MODAL_IMPRESSION = "ldp:btm:crabwalk_next";

    //LDP Photos section
    public static final String LDP_PHOTO_FIRST_3D_TOUR = "ldp:photo_gallery:3d_tour_hero";
    public static final String LDP_PHOTO_FIRST_VIRTUAL_TOUR = "ldp:photo_gallery:virtual_tour_hero";

    /**
     * These four values begin with a colon, unlike "ldp:photo_gallery:grid_view" below. The colon
     * is part of the key, so exact matches must include it, and a startsWith("ldp:") test misses
     * these.
     */
    public static final String LDP_PHOTO_SWIPE_LEFT = ":ldp:photo_gallery:swipe_left";
    public static final String LDP_PHOTO_SWIPE_RIGHT = ":ldp:photo_gallery:swipe_right";
    public static final String SRP_PHOTO_SWIPE_LEFT = ":srp:photo_gallery:swipe_left";
    public static final String SRP_PHOTO_SWIPE_RIGHT = ":srp:photo_gallery:swipe_right";

    public static final String LDP_PHOTO_GALLERY_GRID_TAP = "ldp:photo_gallery:grid_view";
    public static final String LDP_PHOTO_GALLERY_LIST_TAP = "ldp:photo_gallery:full_width_view";
    public static final String LDP_PHOTO_GALLERY_LIST_ENTER = "ldp:photo_gallery:enter_list_view";
    public static final String LDP_PHOTO_GALLERY_FULLSCREEN_CAROUSEL = "ldp:photo_gallery:enter_full_screen_view";
    public static final String LDP_PHOTO_GALLERY_LEAD = "ldp:photo_gallery_listview_persistent:lead_cta_email";
    /**
     * The value is the middle segment of LDP_PHOTO_GALLERY_LEAD and LDP_PHOTO_GALLERY_TEXT. Those
     * two are built as literals, not from this constant, so editing it leaves them unchanged.
     */
    public static final String PHOTO_GALLERY = "photo_gallery_listview_persistent";

    public static final String LDP_PHOTO_GALLERY_TEXT = "ldp:photo_gallery_listview_persistent:lead_cta_text";
    public static final String LDP_PHOTO_GALLERY_INLINE_LEAD = "ldp:photo_gallery_listview_inline:lead_cta_email";
    public static final String LDP_FULL_SCREEN_PHOTO_GALLERY_LEAD = "ldp:full_screen_photo_carousel_end:lead_cta_email";

    //LDP Lead Events
    public static final String LDP_LEAD_CTA_EMAIL = "ldp:lead-cta-email";
    public static final String LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL = "ldp:photo-carousel:lead-cta-email";
    public static final String LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE = "ldp:photo-carousel:lead-cta-phone";
    public static final String LDP_LEAD_CTA_TEXT = "ldp:lead-cta-text";
    /**
     * Despite the group, this value has no "ldp" segment. Filtering by "ldp:" skips it, as it
     * skips LDP_WEBLINK_CLICK ("ldp_" prefix) and LDP_ADDITIONAL_INFO_DISPLAYED.
     */
    public static final String LDP_LEAD_FORM_VIEWED = "leadform_displayed";
    public static final String LDP_INLINE_LEAD_FORM_CALL = "ldp:inline-lead-form:call";
    public static final String LDP_INLINE_LEAD_FORM_SEND_REQ = "ldp:inline-lead-form:send-request";
    public static final String LDP_BRAZE_POPUP_LEAD_CTA_EMAIL = "ldp:braze-popup:lead-cta-email";
    public static final String LDP_SUMMARY_LEAD_CTA_EMAIL = "ldp:summary:lead-cta-email";
    /**
     * The same "school-details-view" segment appears in SCHOOL_DETAILS_VIEW_LEAD_CTA_EMAIL without
     * the "ldp:" prefix. The two keys differ by that prefix.
     */
    public static final String LDP_SCHOOL_DETAILS_VIEW_SEE_HOMES = "ldp:school-details-view:see_homes";
    public static final String LDP_TOP_SECTION_STYLE_LEAD_CTA_EMAIL = "ldp:top-section-style:lead-cta-email";
    public static final String LDP_TOP_SECTION_CTA_LEAD_CTA_EMAIL = "ldp:top-section-cta:lead-cta-email";
    public static final String LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE = "ldp:additional-info-section:lead-cta-phone";
    public static final String LDP_OPEN_HOUSE_INFO_SECTION_LEAD_CTA_EMAIL = "ldp:open-house-info-section:lead-cta-email";
    public static final String LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL = "ldp:neighborhood-section:lead-cta-email";
    public static final String LDP_ASK_ABOUT_THIS_PROPERTY_SECTION_LEAD_CTA_PHONE = "ldp:ask-about-this-property-section:lead-cta-phone";
    public static final String LDP_SIMILAR_HOMES_CARD_CLICK = "ldp:similar-home:view-details";
    /**
     * This key uses underscores ("office_hours:lead_cta_email"), while most lead keys here use
     * hyphens ("lead-cta-email"). A match that ignores separators would be needed to group them,
     * and none is offered here.
     */
    public static final String LDP_OFFICE_HOURS_LEAD_CTA_EMAIL = "ldp:office_hours:lead_cta_email";
    public static final String LDP_TOP_MONTHLY_COST_ESTIMATE = "ldp:top:monthly_cost_estimate";
    public static final String LDP_WEBLINK_CLICK = "ldp_weblink_clicked";
    /**
     * Here "ldp" is the last segment rather than the first. This value and LDP_HIDE_LISTING differ
     * only in "unhide" versus "hide", and SRP_UNHIDE_LISTING differs only in its last segment.
     */
    public static final String LDP_UNHIDE_LISTING = "listing:unhide:ldp";
    public static final String LDP_HIDE_LISTING = "listing:hide:ldp";
    public static final String LDP_ADDITIONAL_INFO_DISPLAYED = "additional_info_displayed";
    public static final String LDP_LEAD_FORM_PHONE_CALL = "ldp:lead-form:contact_opcity_number";
    public static final String LDP_MY_HOME = "ldp:own-trackval";

    // Persistent PCX button + modal events
    public static final String LDP_PCX_BUTTON_CLICK = ":ldp:persistent:connect_agent_cta";
    public static final String LDP_PCX_ABANDONMENT = ":ldp:persistent:abandon_connect_agent_cta";
    public static final String LDP_PCX_MODAL_IMPRESSION = ":ldp:persistent:connect_agent_cta";
    public static final String LDP_PCX_POST_CONNECTION_OPEN_HOUSE_BUTTON_CLICK = ":ldp:open_houses:schedule_tour_cta";

    /**
     * As with the LDP pair, SRP_LIST_PCX_BUTTON_CLICK and SRP_LIST_PCX_MODAL_IMPRESSION hold one
     * identical value. Both start with a colon.
     */
    public static final String SRP_LIST_PCX_BUTTON_CLICK = ":srp_list:card:connect_agent_cta";
    public static final String SRP_LIST_PCX_ABANDONMENT = ":srp_list:card:abandon_connect_agent_cta";
    public static final String SRP_LIST_PCX_MODAL_IMPRESSION = ":srp_list:card:connect_agent_cta";

    /**
     * The sliding-menu connect-agent keys have no leading colon, unlike the LDP and SRP ones
     * above. Code that strips or adds a colon must handle both forms.
     */
    public static final String SLIDING_MENU_PCX_ABANDONMENT = "sliding_menu:abandon_connect_agent_cta";
    public static final String SLIDING_MENU_PCX_MODAL_IMPRESSION = "sliding_menu:connect_agent_cta";

    // Persistent PCX modal impression
    public static final String LDP_PERSISTENT_PCX_MODAL_IMPRESSION = "ldp:persistent:connect_agent_cta";

    //DESCRIPTION Events
    public static final String DESCRIPTION_CARD_COLLAPSED = "ldp:description:card-close";
    public static final String DESCRIPTION_CARD_EXPANDED = "ldp:description:card-open";

    //NEIGHBORHOOD Events
    public static final String NEIGHBOURHOOD_CARD_COLLAPSED = "ldp:neighborhood:card-close";
    public static final String NEIGHBOURHOOD_CARD_EXPANDED = "ldp:neighborhood:card-open";

    //SIMILAR HOMES Events
    public static final String SIMILAR_HOMES_COLLAPSED = "ldp:similar-homes:card-close";
    public static final String SIMILAR_HOMES_EXPANDED = "ldp:similar-homes:card-open";

    //SCHOOL Events
    public static final String SCHOOLS_CARD_COLLAPSED = "ldp:schools:card-close";
    public static final String SCHOOLS_CARD_EXPANDED = "ldp:schools:card-open";
    /**
     * This key lacks the "ldp:" prefix that LDP_SCHOOL_DETAILS_VIEW_SEE_HOMES carries for the same
     * "school-details-view" segment.
     */
    public static final String SCHOOL_DETAILS_VIEW_LEAD_CTA_EMAIL = "school-details-view:lead-cta-email";

    //VALUE HISTORY Events
    public static final String PRICE_HISTORY_CARD_COLLAPSED = "ldp:value-history:card-close";
    public static final String PRICE_HISTORY_CARD_EXPANDED = "ldp:value-history:card-open";

    //Monthly cost Events
    public static final String MONTHLY_COST_CARD_COLLAPSED = "ldp:monthly-cost:card-close";
    public static final String MONTHLY_COST_CARD_EXPANDED = "ldp:monthly-cost:card-open";
    /**
     * No "ldp:" prefix here, nor in MONTHLY_COST_CALC_LEARN_MORE, while the other monthly-cost
     * keys have one.
     */
    public static final String MONTHLY_COST_RECALCULATED = "monthly-cost-calculator:calculate";
    public static final String MONTHLY_COST_CHECK_RATES_BUTTON_CLICK = "ldp:monthly-cost-calculator:check-rates";
    public static final String MONTHLY_COST_GET_PREAPPROVED_BUTTON_CLICK = "ldp:monthly-cost-calculator:get-pre-approved";
    public static final String MONTHLY_COST_EDIT_BUTTON_CLICK = "ldp:monthly-cost-calculator:edit";
    /**
     * The veterans keys use "monthly_cost" with an underscore, while the card keys above use
     * "monthly-cost" with a hyphen. Those segments never compare equal.
     */
    public static final String COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON = "ldp:monthly_cost:veterans_toggle_on";
    public static final String COST_OF_OWNERSHIP_VETERANS_LEARN_MORE = "ldp:monthly_cost:learn-more-vu";
    public static final String COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE = "ldp:monthly_cost:footer_veterans_quote";
    public static final String MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE = "ldp:monthly_cost_calculator:footer_veterans_quote";
    public static final String MONTHLY_COST_CALC_VETERANS_TOGGLE_OFF = "ldp:monthly_cost_calculator:veterans_toggle_off";
    public static final String MONTHLY_COST_CALC_VETERANS_TOGGLE_ON = "ldp:monthly_cost_calculator:veterans_toggle_on";
    public static final String MONTHLY_COST_CALC_VETERANS_GET_PRE_APPROVED = "ldp:monthly_cost_calculator:footer_get_pre_app";
    public static final String MONTHLY_COST_CALC_LEARN_MORE = "monthly-cost-calculator:learn-more-vu";
    /**
     * This is the off counterpart of COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON; the two differ only in
     * their final "toggle_on" or "toggle_off" segment.
     */
    public static final String COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF = "ldp:monthly_cost:veterans_toggle_off";


    //OPEN HOUSES Events
    public static final String OPEN_HOUSE_CARD_COLLAPSED = "ldp:open-house:card-close";
    public static final String OPEN_HOUSE_CARD_EXPANDED = "ldp:open-house:card-open";

    //FLOOR PLAN Events
    public static final String FLOOR_PLAN_CARD_COLLAPSED = "ldp:floor-plan:card-close";
    public static final String FLOOR_PLAN_CARD_EXPANDED = "ldp:floor-plan:card-open";

    //PROPERTY HISTORY Events
    public static final String PROPERTY_HISTORY_CARD_COLLAPSED = "ldp:property-history:card-close";
    public static final String PROPERTY_HISTORY_CARD_EXPANDED = "ldp:property-history:card-open";
    public static final String PROPERTY_HISTORY_PRICE_EXPANDED = "ldp:property_history_price:see_more";
    public static final String PROPERTY_HISTORY_PRICE_COLLAPSED = "ldp:property_history_price:collapse_see_more";
    /**
     * "ldp:tax_history" here and "ldp:tax-history" in the card keys below differ only in the
     * separator, so they are separate keys.
     */
    public static final String PROPERTY_HISTORY_TAX_EXPANDED = "ldp:tax_history:see_more";
    public static final String PROPERTY_HISTORY_TAX_COLLAPSED = "ldp:tax_history:collapse_see_more";
    public static final String PROPERTY_HISTORY_TAX_INFO_EXPANDED = "ldp:property_history_tax:info";
    public static final String PROPERTY_HISTORY_TAX_INFO_COLLAPSED = "ldp:property_history_tax:close_info";

    //TAX HISTORY Events
    public static final String TAX_HISTORY_CARD_COLLAPSED = "ldp:tax-history:card-close";
    public static final String TAX_HISTORY_CARD_EXPANDED = "ldp:tax-history:card-open";

    //PCX
    public static final String PCX_NOT_SATISFIED_WITH_AGENT = "not_satisfied_with_agent";
    /**
     * The value is "connect_agent:" followed by PCX_NOT_SATISFIED_WITH_AGENT's value, written as a
     * literal rather than joined from that constant.
     */
    public static final String PCX_COMPLAIN_BUTTON_CLICK = "connect_agent:not_satisfied_with_agent";
    public static final String PCX_AGENT_INFO_EXIT = "agent_info_exit";
    /**
     * The value equals EXPAND's. PCX_COLLAPSE has no such twin among the keys here.
     */
    public static final String PCX_EXPAND = "expand";
    public static final String PCX_COLLAPSE = "collapse";
    public static final String PCX_AGENT = "agent";

    /**
     * Both share-link values begin with "for_sale:" and end with "share:connect_agent_cta_chat".
     * Only the screen segment, "srp_list" or "ldp", separates them.
     */
    public static final String PCX_SRP_LIST_SHARE_LINK_NAME = "for_sale:srp_list:share:connect_agent_cta_chat";
    public static final String PCX_LDP_SHARE_LINK_NAME= "for_sale:ldp:share:connect_agent_cta_chat";

    public static final String PCX_MODAL_V2_HALF = "connect_agent_half_profile";
    public static final String PCX_MODAL_V2_FULL = "connect_agent_full_profile";
    /**
     * The value equals PERSISTENT's. The two half and full profile values above have no duplicates
     * here.
     */
    public static final String PCX_MODAL_V2_PERSISTENT = "persistent";

    //PDP
    //ADDITIONAL_INFO Events
    public static final String PDP_ADDITIONAL_INFO_BUYER_OFFICE = "ldp:additional_info:buyer_office";
    public static final String PDP_ADDITIONAL_INFO_BUYER_AGENT = "ldp:additional_info:buyer_agent";
    public static final String PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER = "ldp:additional_info:buyer_phonenumber";
    public static final String PDP_ADDITIONAL_INFO_SELLER_OFFICE = "ldp:additional_info:seller_office";
    public static final String PDP_ADDITIONAL_INFO_SELLER_AGENT = "ldp:additional_info:seller_agent";
    public static final String PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER = "ldp:additional_info:seller_phonenumber";

    /**
     * Both text-lead keys lack a screen prefix, and they differ in separator style: "text_lead"
     * versus "text-lead-form".
     */
    public static final String TEXT_LEAD_MODAL_IMPRESSION = "text_lead:connect_with_agent";
    public static final String TEXT_LEAD_FORM_TEXT_ME = "text-lead-form:text-me";

    //Community Overview Events
    public static final String COMMUNITY_OVERVIEW_EXPANDED = "ldp:community-overview:card-open";
    public static final String COMMUNITY_OVERVIEW_COLLAPSED= "ldp:community-overview:card-close";


    //Commute Time Events
    public static final String COMMUTE_DRIVING = "ldp:commuteTime:car";
    public static final String COMMUTE_DRIVING_WITH_TRAFFIC = "ldp:commuteTime:carWithTraffic";
    public static final String COMMUTE_BICYCLING = "ldp:commuteTime:bike";
    public static final String COMMUTE_BICYCLING_WITH_TRAFFIC = "ldp:commuteTime:bikeWithTraffic";
    public static final String COMMUTE_WALKING = "ldp:commuteTime:walk";
    public static final String COMMUTE_WALKING_WITH_TRAFFIC = "ldp:commuteTime:walkWithTraffic";
    public static final String COMMUTE_TRANSIT = "ldp:commuteTime:publicTransport";
    public static final String COMMUTE_TRANSIT_WITH_TRAFFIC = "ldp:commuteTime:publicTransportWithTraffic";

    // Cashback modal CTA Events
    public static final String CASHBACK_MODAL_BOTTOM_BAR_LEAD_PLACEMENT = "for_sale:ldp:cashback_modal_footer:lead_cta_phone";
    public static final String CASHBACK_MODAL_HOW_IT_WORKS_LEAD_PLACEMENT = "for_sale:ldp:cashback_modal_top:lead_cta_phone";
    public static final String CASHBACK_MODAL_IMPRESSION = "ldp:cashback:learn_more";
    /**
     * The see-more, see-less and close values begin with a colon, while CASHBACK_MODAL_IMPRESSION
     * starts with "ldp:" and the placements start with "for_sale:".
     */
    public static final String CASHBACK_MODAL_SEE_MORE = ":for_sale:cashback_details:modal:see_more";
    public static final String CASHBACK_MODAL_SEE_LESS = ":for_sale:cashback_details:modal:see_less";
    public static final String CASHBACK_MODAL_CLOSE = ":for_sale:cashback_details:modal:close";

    // Cashback Actions
    public static final String LDP_CASHBACK_CALL_US_LEAD_PLACEMENT = "for_sale:ldp:cashback:lead_cta_phone";
    public static final String LDP_CASHBACK_LEARN_MORE = "for_sale:ldp:cashback:learn_more";
    public static final String LDP_CASHBACK_TERMS_APPLY = "for_sale:ldp:cashback:tnc";

    // Chromecast impression
    public static final String CHROMECAST_CAST = "hero:chromecast_cast";

    // Visit Feed
    public static final String FEED_CARD_IMPRESSION = "my_acct:updated_feed";
    public static final String FEED_CARD_SIDE_NAV_CLICK = "sliding_menu:updated_feed";
    /**
     * The card click keys start with "srp:feed_card", while the rest of the group starts with
     * "updated_feed:". A prefix filter on either one misses the other.
     */
    public static final String FEED_CARD_CLICK = "srp:feed_card:click";
    public static final String FEED_CARD_VIEW_ALL_CLICK = "srp:feed_card:view_all";
    public static final String FEED_LAST_SEARCH_LISTING_CLICK = "updated_feed:last_search:listing";
    public static final String FEED_OPEN_HOUSE_LISTING_CLICK = "updated_feed:open_house:listing";
    public static final String FEED_HOME_AROUND_YOU_LISTING_CLICK = "updated_feed:home_around_you:listing";
    public static final String FEED_MINI_SRP_MAP_PIN_CLICK ="updated_feed:srp_map_pin_click";
    public static final String FEED_SRP_IMPRESSION ="updated_feed:srp_impression";
    public static final String FEED_SRP_LISTVIEW_IMPRESSION ="updated_feed:srp_listview_impression";
    public static final String FEED_SRP_MAPVIEW_IMPRESSION ="updated_feed:srp_mapview_impression";
    public static final String FEED_RECOMMENDED_HOMES_LISTING_CLICK = "updated_feed:recommended_homes:listing";
    public static final String FEED_NEIGHBORHOODS_LISTING_CLICK = "updated_feed:neighborhoods:listing";
    public static final String FEED_BUDGET_SEARCH_CLICK = "updated_feed:nearby_budget";
    public static final String FEED_SEARCH_CARD_CLICK = "updated_feed:map_card:view_new";
    public static final String FEED_PRICE_REDUCED_LISTING_CLICK= "updated_feed:price_reduced:listing";
    public static final String FEED_NOW_SOLD= "updated_feed:now_sold:listing";
    public static final String FEED_NOW_PENDING_CONTINGENT = "updated_feed:now_pending_contingent:listing";

    /**
     * This value shares "srp:list-view:top:" with TAP_FILTER and SRP_LIST_SEARCH_BAR_CLICK.
     */
    public static final String SRP_TAP_SORT = "srp:list-view:top:sort-selection";
    //MyListings
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS = "hidden_listings";
    /**
     * The hidden-listings keys end in plural "view_listings", while the saved and contacted keys
     * end in singular "view_listing". Exact matching keeps them apart.
     */
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTINGS = "my_acct:hidden_listings:listing_card:view_listings";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_CONTACT_AGENT_CLICK = "my_acct:hidden_listings:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTINGS_MAP = "my_acct:hidden_listings_map:listing_card:view_listings";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_CONTACT_AGENT_CLICK = "my_acct:hidden_listings_map:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_SHARE = "my_acct:hidden_listings:listing_card:start_share";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_SHARE_MAP = "my_acct:hidden_listings_map:listing_card:start_share";
    /**
     * The value is a strict prefix of several hidden-listings card keys (view, email, share,
     * unhide, unsave, note). A startsWith check on it matches all of them.
     */
    public static final String HIDDEN_LISTINGS_CARD = "my_acct:hidden_listings:listing_card";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_UNHIDE = "my_acct:hidden_listings:listing_card:unhide";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_UNSAVE = "my_acct:hidden_listings:listing_card:unsave";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS = "saved_listings";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_SHARE = "my_acct:saved_listings:listing_card:start_share";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_MAP_CONTACT_AGENT_CLICK = "my_acct:saved_listings_map:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_SHARE_MAP = "my_acct:saved_listings_map:listing_card:start_share";
    public static final String BX_MY_LISTINGS_SAVED_FILTER_CLEAR = "my_acct:saved_listings:no_results:clear_all_filters";
    public static final String BX_MY_LISTINGS_SAVED_FILTER_CLICK = "my_acct:saved_listings:top:filter_dropdown";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_CONTACT_AGENT_CLICK = "my_acct:saved_listings:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTINGS = "my_acct:saved_listings:listing_card:view_listing";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTINGS_MAP = "my_acct:saved_listings_map:listing_card:view_listing";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_UNSAVE = "my_acct:saved_listings:listing_card:unsave";
    public static final String BX_MY_LISTINGS_SAVED_FILTER_PENDING_TOOLTIP_SELECTED = "my_acct:saved_listings:filter:info_pending_contingent";

    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS = "contacted_listings";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_SHARE = "my_acct:contacted_listings:listing_card:start_share";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_SHARE_MAP = "my_acct:contacted_listings_map:listing_card:start_share";
    public static final String BX_MY_LISTINGS_CONTACTED_FILTER_CLEAR = "my_acct:contacted_listings:no_results:clear_all_filters";
    public static final String BX_MY_LISTINGS_CONTACTED_FILTER_CLICK = "my_acct:contacted_listings:top:filter_dropdown";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_CONTACT_AGENT_CLICK = "my_acct:contacted_listings:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_CONTACT_AGENT_CLICK = "my_acct:contacted_listings_map:listing_card:lead_cta_email";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTINGS = "my_acct:contacted_listings:listing_card:view_listing";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTINGS_MAP = "my_acct:contacted_listings_map:listing_card:view_listing";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_UNSAVE = "my_acct:contacted_listings:listing_card:unsave";
    public static final String BX_MY_LISTINGS_CONTACTED_FILTER_PENDING_TOOLTIP_SELECTED = "my_acct:contacted_listings:filter:info_pending_contingent";

    /**
     * The filter values and the sort values below carry no "my_acct" or list segment. The value
     * alone does not record which list it came from.
     */
    public static final String BX_MY_LISTINGS_FILTER_FOR_SALE = "filter:for_sale";
    public static final String BX_MY_LISTINGS_FILTER_PENDING_CONTINGENT = "filter:pending_contingent";
    public static final String BX_MY_LISTINGS_FILTER_SOLD_OFF_MARKET = "filter:sold_off_market";
    public static final String BX_MY_LISTINGS_FILTER_FOR_RENT = "filter:for_rent";

    public static final String BX_MY_LISTINGS_SORT_RECENTLY_ADDED = "sort_by:recently_added";
    public static final String BX_MY_LISTINGS_SORT_PRICE_LOW_TO_HIGH = "sort_by:price_low_to_high";
    public static final String BX_MY_LISTINGS_SORT_PRICE_HIGH_TO_LOW = "sort_by:price_high_to_low";
    public static final String BX_MY_LISTINGS_SORT_PRICE_REDUCED = "sort_by:price_reduced";
    public static final String BX_MY_LISTINGS_SORT_NEWEST = "sort_by:newest";
    public static final String BX_MY_LISTINGS_SORT_LARGEST_SQFT = "sort_by:largest_sqft";
    /**
     * The "search_homes" keys that follow differ only in their list segment: saved_searches,
     * hidden_listings, saved_listings or contacted_listings.
     */
    public static final String BX_MY_LISTINGS_SIDE_MENU_OPEN = "my_acct:my_listings:open";
    public static final String BX_MY_LISTINGS_SAVED_SEARCHES_GO_TO_SEARCHES = "my_acct:saved_searches:search_homes";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_GO_TO_PROPERTY_NOTES = "my_acct:hidden_listings:listing_card:note";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_GO_TO_PROPERTY_NOTES = "my_acct:saved_listings:listing_card:note";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_GO_TO_PROPERTY_NOTES = "my_acct:contacted_listings:listing_card:note";
    public static final String BX_MY_LISTINGS_HIDDEN_LISTINGS_GO_TO_SEARCHES = "my_acct:hidden_listings:search_homes";
    public static final String BX_MY_LISTINGS_SAVED_LISTINGS_GO_TO_SEARCHES = "my_acct:saved_listings:search_homes";
    public static final String BX_MY_LISTINGS_CONTACTED_LISTINGS_GO_TO_SEARCHES = "my_acct:contacted_listings:search_homes";

    //Property Details View
    public static final String FEATURE_DETAILS_VIEW_LEAD_CTA_EMAIL = "feature-details-view:lead-cta-email";

    //Floor Plan Details View
    public static final String FLOORPLAN_DETAILS_VIEW_LEAD_CTA_EMAIL = "floorplan-details-view:lead-cta-email";


    /**
     * The value shares "srp:" with the list keys but has no "list-view" segment.
     */
    public static final String SRP_LEAD_FORM_CLOSE_CLICK = "srp:lead-form:close";

    /**
     * This is the only constructor, so no code outside this class can create an instance. All
     * access goes through the static constants.
     */
    private EventKey() {}
}
