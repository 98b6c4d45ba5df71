/*
 * Defines fixed string values that serve as names for stored settings, flags, identifiers and
 * deep-link data, so callers share one spelling instead of repeating literals. The class holds
 * only public static final String fields and a private constructor, so no instance is ever made
 * and it has no state beyond these values. Every field is a compile-time constant, so javac copies
 * its text into each class that reads it. A changed value therefore takes effect in those classes
 * only after they are recompiled.
 */
package com.belvelix.realtor_core.settings.constants;

/**
 * Every member is reached through the class name, as in Keys.ACCESS_TOKEN, because the class has
 * no instance members and its only constructor is private.
 */
public class Keys {

    /**
     * Only the literal value takes part in a lookup, never the constant name. Renaming a field
     * changes nothing at runtime, but editing its text leaves any entry saved under the old text
     * unreachable through the new one.
     */
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_APP_SEMANTIC_VERSION = "appSemanticVersion";
    /**
     * These two fields carry no KEY_ prefix, and one value uses a hyphen and capitals. Java string
     * comparison is case-sensitive, so their exact characters matter wherever they are compared.
     */
    public static final String CORE_ANDROID = "core_android";
    public static final String RDC_ANDROID = "RDC-Android";
    public static final String CLIENT_VISITOR_ID = "clientVisitorId";
    public static final String IDENTITY_ID = "identityId";
    /**
     * MEMBER_ID and KEY_MEMBER_ID further down both hold "member_id", so either name reaches the
     * same entry. Editing only one of them would split them into two separate keys.
     */
    public static final String MEMBER_ID = "member_id";
    /**
     * Values in this block mix camelCase, such as "loginStatus", with snake_case, such as
     * "login_provider". Each must be matched letter for letter.
     */
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String LOGIN_PROVIDER = "login_provider";
    public static final String IS_LOGGED_IN = "isLoggedIn";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_TOKEN_EXPIRATION_DATE = "access_token_expiration_date";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_NEW_TO_DISCOVER = "newToDiscover";
    public static final String CLIENT_NAME = "clientName";
    public static final String APP_INSTALL_EVENT_SENT = "app_install_event_sent";
    public static final String KEY_SHOULD_SHOW_CLAIM_HOMES_TOOLTIP = "should_show_claim_homes_tooltip";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_COBUYER_EMAIL_INITIAL = "co_buyer_email_initial";
    public static final String KEY_DEEP_LINK_CO_BUYER = "co_buyer_deep_link";
    public static final String KEY_DEEP_LINK_CO_BUYER_INVITATION_TOKEN = "deep_link_invitation_token";
    public static final String KEY_CO_BUYER_INVITATION_TOKEN = "co_buyer_invitation_token";
    public static final String KEY_ENCRYPTED_VALUE = "password";
    public static final String KEY_DEEP_LINK_HIDDEN_MENU = "deep_link_hidden_menu";
    public static final String KEY_HAS_SEEN_FTUE = "has_seen_ftue";
    public static final String KEY_HAS_SEEN_MY_LISTINGS_NOTIFICATION_TOOLTIP = "has_seen_my_listings_notification_tooltip";
    public static final String KEY_HAS_SEEN_DISCOVER_NOTIFICATION_TOOLTIP = "has_seen_discover_notification_tooltip";
    public static final String KEY_CREDIT_SCORE = "credit_score";
    public static final String KEY_HOA_FILTER_MODE = "hoa_filter_mode";
    public static final String KEY_HOA_FEES = "hoa_fee";
    public static final String KEY_HOA_FEE_OPTIONAL = "hoa_fee_optional";
    public static final String KEY_LAST_UPDATE_DIALOG_TIME = "last_update_dialog_time";
    public static final String KEY_REMOVE_FILTER_EDITOR_LOCATION_FIELD = "remove_filter_editor_location_field";
    public static final String KEY_NAME_FROM_LEAD_FORM = "name_from_lead_form";
    public static final String KEY_EMAIL_FROM_LEAD_FORM = "email_from_lead_form";
    public static final String KEY_PHONE_NUMBER_FROM_LEAD_FORM = "phone_number_from_lead_form";
    public static final String KEY_MOVING_DATE = "moving_date";
    public static final String KEY_MOVE_IN_DATE = "move_in_date";
    public static final String KEY_FLOOR_PLAN_NAME = "floor_plan_name";
    public static final String KEY_CONTACT_LENDER = "contact_lender";
    public static final String KEY_IS_FIRST_LAUNCH = "is_first_launch";
    public static final String KEY_HAS_SEEN_SRP_FTUE_TOOLTIP = "has_seen_srp_ftue_tooltip";
    public static final String KEY_HAS_SEEN_LDP_FTUE_TOOLTIP = "has_seen_ldp_ftue_tooltip";
    /**
     * The names here start with KEY_ and their values also begin with "key_". That prefix is part
     * of the stored text and cannot be dropped without changing the key.
     */
    public static final String KEY_HAS_REACHED_TORSAZO_PROMO = "key_has_reached_torsazo_promo";
    public static final String KEY_HAS_SEEN_TOP_HAP_PROMOTION_BOTTOM_SHEET = "key_has_seen_top_hap_promotion_bottom_sheet";
    public static final String KEY_HAS_SEEN_TOP_HAP_PROMOTION_NEW_TAG = "key_has_seen_top_hap_promotion_new_tag";
    /**
     * The values of this pair contain "v3", and that text is what a lookup matches. The V2 in the
     * constant names has no effect at runtime.
     */
    public static final String KEY_PCX_V2_BOTTOM_SHEET_TOOLTIP_SHOWN = "pcx_v3_bottom_sheet_tooltip_shown";
    public static final String KEY_PCX_V2_BOTTOM_SHEET_SHOWN = "pcx_v3_bottom_sheet_shown";
    public static final String KEY_DID_A_SRP_SEARCH = "did_a_srp_search";
    public static final String KEY_RENTAL_PROMOTED_LISTING_TRACKING = "rental_promoted_listing_tracking";
    public static final String KEY_MY_LISTINGS_TOOLTIP_SHOWN = "my_listings_tooltip_shown";
    /**
     * Regular and guest users get distinct strings, so a value written for one kind of user is
     * kept apart from the value for the other.
     */
    public static final String KEY_AGENT_ASSIGNED_REGULAR_USER_MEMBER_ID = "agent_assigned_regular_user_member_id";
    public static final String KEY_AGENT_ASSIGNED_GUEST_USER_MEMBER_ID = "agent_assigned_guest_user_member_id";
    public static final String KEY_IS_AGENT_ASSIGNED = "is_agent_assigned";
    public static final String KEY_AGENT_ASSIGNED_HELP_MESSAGE_SRP = "agent_assigned_help_message_srp";
    public static final String KEY_AGENT_ASSIGNED_HELP_MESSAGE_LDP = "agent_assigned_help_message_ldp";
    public static final String KEY_LAST_VIEW_DISPLAYED_ON_SRP = "last_view_displayed_on_srp";

    /*
        User Profile Properties
     */
    public static final String KEY_IS_VETERAN = "is_veteran";
    public static final String KEY_LAUNCH_FROM_ONBOARDING = "launch_from_onboarding";

    /*
        Preferences
     */

    public static final String KEY_USER_HAS_NOT_SELECTED_Q1_OPTIONS = "user_has_not_selected_q1_options";
    /**
     * Browsing, buying, selling, renting and the combined buying-and-selling state each have their
     * own key. They are separate entries, not one key holding a choice among options.
     */
    public static final String KEY_USER_IS_BROWSING = "user_is_browsing";
    public static final String KEY_USER_IS_BUYING = "user_is_buying";
    public static final String KEY_USER_IS_SELLING = "user_is_selling";
    public static final String KEY_USER_IS_RENTING = "user_is_renting";
    public static final String KEY_USER_IS_BUYING_AND_SELLING = "user_is_buying_and_selling";
    public static final String KEY_PREFERENCES_CHECK_IN_EARLY_EXIT_TIMESTAMP = "preferences_check_in_early_exit_timestamp";
    public static final String KEY_USER_LAST_TRAVEL_MODE = "user_last_travel_mode";
    public static final String KEY_USER_WORK_LOCATION = "user_work_location";

    /*
        UPR branding
     */

    public static final String KEY_BRAND_EXPERIENCE = "brandExperience";

    /*
        FLAGS
     */

    public static final String DEBUG_LOGS_ENABLED = "debug_logs_enabled";
    /**
     * Fields sit in groups only by placement. Nothing in this class ties a key to a value type
     * such as boolean, number or timestamp; that is left to the code reading and writing the
     * entry.
     */
    public static final String HTTP_CACHING_ENABLED = "http_caching_enabled";

    /*
        Shared Preferences
     */
    public static final String KEY_REMOTE_CONFIG = "remote_config";
    /**
     * The text of this key reads "google_advertiser_id", which differs from the constant name.
     * Callers should reference the constant rather than retype the words of its name.
     */
    public static final String KEY_GOOGLE_ADVERTISING_ID = "google_advertiser_id";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_NETWORK_ENVIRONMENT = "network_environment";
    public static final String KEY_TRACKING_VISITOR_ID = "tracking_visitor_id";
    public static final String KEY_INSTALL_INFORMATION = "installInfo";
    public static final String KEY_WEB_EXPERIMENT_VARIANT_PAIR = "web_experiment_variant_pair";

    //HAP Testing
    public static final String SEARCH_BY_IDS_ENABLED = "search_by_ids_enabled";
    /**
     * The values of RECENTLY_SOLD_SEARCH_ENABLED and OFF_MARKET_SEARCH_ENABLED carry a "map_"
     * prefix that their names lack, so the stored text cannot be derived from the field name.
     */
    public static final String RECENTLY_SOLD_SEARCH_ENABLED = "map_sold_search_enabled";
    public static final String MAP_SCHOOL_DISTRICT_ENABLED = "map_school_district_enabled";
    public static final String MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED = "map_public_elementary_school_enabled";
    public static final String MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED = "map_public_middle_school_enabled";
    public static final String MAP_PUBLIC_HIGH_SCHOOL_ENABLED = "map_public_high_school_enabled";
    public static final String MAP_PRIVATE_SCHOOL_ENABLED = "map_private_school_enabled";
    /**
     * Unlike its neighbours, this name does not end in ENABLED. Nothing here fixes the type or the
     * allowed range of the rating stored under it.
     */
    public static final String MAP_SCHOOL_MINIMUM_SCHOOL_RATING = "map_school_minimum_school_rating";
    public static final String OFF_MARKET_SEARCH_ENABLED = "map_off_market_search_enabled";
    public static final String ENABLE_MOVING_LEAD_TESTING = "enable_moving_lead_testing";
    public static final String SHOW_HYBRID_VIEW_ON_FIRST_LAUNCH = "show_hybrid_view";

    public static final String USER_DATA_TRACKING_OPT_OUT = "user_data_tracking_opt_out";

    //Server Config
    public static final String KEY_SERVER_CONFIG_DATA = "server_config_data";

    //SharedPrefEncryptedStorage keys
    public static final String HAS_FAILED_ENCRYPTED_SHARED_PREFS_INIT = "has_failed_encrypted_shared_prefs_init";

    /*
        CPS Keys
     */
    public static final String CPS_DATA = "cps_data";

    /*
        Permanent cps data keys
     */

    public static final String HAS_SENT_CPS_DATA = "stored_cps_data";
    /**
     * HAS_SENT_CPS_DATA uses the text "stored_cps_data", so the stored entry does not share the
     * wording of its field name, and the key and its timestamp companion are separate strings.
     */
    public static final String KEY_LAST_CPS_SAVE_TIMESTAMP = "last_cps_save_timestamp";

    //Lat lng zoom sharedpref
    public static final String KEY_SRP_MAP_LAST_LAT_LNG_ZOOM = "srp_map_last_lat_lng_zoom";

    /*
        User input
     */

    public static final String KEY_IS_ADD_CO_BUYER_VIEW_DISMISSED = "is_add_co_buyer_view_dismissed";

    /*
        Map card satellite overlay persistence
     */

    public static final String KEY_MAP_CARD_SATELLITE = "ldp_map_card_satellite";

    /*
        Map card layer persistence
    */

    public static final String KEY_MAP_CARD_SCHOOLS = "ldp_map_card_schools";

    /*
        Map card animation
   */
    public static final String KEY_LDP_MAP_ANIMATION_ENABLED = "ldp_map_animation_enabled";

    /*
        Map card noise overlay persistence
    */

    public static final String NOISE_LAYER_VISIBLE_LDP = "noise_vis_ldp";
    /**
     * Heat-map and LDP variants of a layer use different strings. The value for one surface is
     * stored apart from the value for the other, even for the same layer.
     */
    public static final String IS_NOISE_NEW_ON_HEATMAP = "tag_new_on_heatmap";
    public static final String IS_FLOOD_NEW_ON_HEATMAP = "tag_flood_new_on_heatmap";
    public static final String IS_WILDFIRE_NEW_ON_HEATMAP = "tag_wildfire_new_on_heatmap";
    public static final String IS_NOISE_NEW_ON_LDP = "tag_noise_new_on_ldp";
    public static final String IS_FlOOD_NEW_ON_LDP = "tag_flood_new_on_ldp";
    public static final String IS_HOME_VALUE_CARD_NEW_ON_LDP = "tag_home_value_card_new_on_ldp";
    public static final String KEY_FLOOD_LAYER_VISIBLE_LDP = "flood_layer_visible_ldp";
    public static final String IS_BRAZE_NOTIFICATION_TAP = "braze_notification_tap";
    public static final String KEY_HIDDEN_SETTINGS_WILDFIRE = "hidden_settings_wildfire";

    /*
        Hybrid Properties
    */
    public static final String REALTOR_USER_STATUS = "realtor_user_status";
    public static final String PROXY_IP_ADDRESS = "proxy_ip_address";
    //Test keys
    public static final String KEY_LAST_SHARE_APP = "last_share_app";
    /**
     * The two radius keys differ only by the "_rent" suffix, which keeps the plain and rent values
     * in separate entries.
     */
    public static final String KEY_EXPAND_SEARCH_AREA_RADIUS = "expand_search_area_radius";
    public static final String KEY_EXPAND_SEARCH_AREA_RADIUS_RENT = "expand_search_area_radius_rent";

    /*
        Deep link keys
     */
    public static final String KEY_DEEP_LINK_PROPERTY_ID = "key_deep_link_property_id";
    /**
     * Part of this value is in capitals, "ACTION_FLOW", and a lookup must match that case exactly.
     */
    public static final String KEY_DEEP_LINK_ACTION_FLOW = "key_deep_link_ACTION_FLOW";
    public static final String KEY_DEEP_LINK_COMMENT_ID = "key_deep_link_comment_id";
    /**
     * Although it sits among the deep-link keys, its value lacks the "key_deep_link" prefix shared
     * by the three entries above it.
     */
    public static final String KEY_HAS_CO_BUYER_CONNECTION = "co_buyer_connection";

    /**
     * This sharedpref is used to set the email during sign in
     */
    public static final String KEY_SIGN_IN_EMAIL = "user_sign_in_email";

    //private constructor for utility class
    private Keys() {
    }

    //Survey
    public static final String KEY_USER_COMMUTE_WITH_TRAFFIC = "user_commute_traffic_enabled";

    /**
     * These fields come after the private constructor. Field order has no effect on their values,
     * since each one is initialised from a string literal.
     */
    public static final String KEY_MY_LISTINGS_TAB = "key_my_listings_tab";
    public static final String KEY_FIRST_NAME = "first_name";
    /**
     * The first- and last-name keys are short, generic strings. Any other constant declared with
     * the same text would address the same entry, as MEMBER_ID and KEY_MEMBER_ID already do.
     */
    public static final String KEY_LAST_NAME = "last_name";

    /*
        UPR
     */

    public static final String KEY_UPR_USER_EMAIL = "upr_user_email";
}
