/*
 * Collects the string names of experiment variables, grouped by feature: naming and branding text,
 * notification titles, FTUE screens and configs, room categories and assorted flags. Each one is a
 * const val, so its value is copied into every place that uses it, and callers must be recompiled
 * after a value changes.
 */
package com.belvelix.realtor.legacyExperimentation.constants

object ExperimentVariableKeys {

    /** Predefined Variable keys **/

    // REAL estimate experiment keys
    const val REAL_ESTIMATE_APPEND = "append"
    const val REAL_ESTIMATE_NAME = "name"
    const val REAL_ESTIMATE_SUPERSCRIPT = "superscript"

    // REAL naming agent profile experiment keys
    const val REAL_NAMING_AGENT_PROFILE_APPEND = "APPEND"
    const val REAL_NAMING_AGENT_PROFILE_NAME = "NAME"
    const val REAL_NAMING_AGENT_PROFILE_SUPERSCRIPT = "SUPERSCRIPT"

    // REAL naming experiment keys
    const val HEADER_APPEND = "HeaderAppend"
    const val HEADER_BRANDING_STYLE = "HeaderBrandingStyle"
    const val HEADER_NAME = "HeaderName"
    const val HEADER_PREFIX = "HeaderPrefix"
    const val HEADER_SUPERSCRIPT = "HeaderSuperscript"
    const val BUTTON_TEXT = "ButtonText"

    const val CARD_HEADER_APPEND = "CardHeaderAppend"
    const val CARD_HEADER_BRANDING_STYLE = "CardHeaderBrandingStyle"
    const val CARD_HEADER_NAME = "CardHeaderName"
    const val CARD_HEADER_PREFIX = "CardHeaderPrefix"
    const val CARD_HEADER_SUPERSCRIPT = "CardHeaderSuperscript"
    const val CARD_BUTTON_TEXT = "CardButtonText"

    const val CARD_TITLE_APPEND = "CardTitleAppend"
    const val CARD_TITLE_BRANDING_STYLE = "CardTitleBrandingStyle"
    const val CARD_TITLE_NAME = "CardTitleName"
    const val CARD_TITLE_PREFIX = "CardTitlePrefix"
    const val CARD_TITLE_SUPERSCRIPT = "CardTitleSuperscript"

    const val TITLE_APPEND = "TitleAppend"
    const val TITLE_BRANDING_STYLE = "TitleBrandingStyle"
    const val TITLE_NAME = "TitleName"
    const val TITLE_PREFIX = "TitlePrefix"
    const val TITLE_SUPERSCRIPT = "TitleSuperscript"

    // APPEND, NAME, SUPERSCRIPT
    private const val APPEND_VALUE = "APPEND"
    private const val SUPERSCRIPT_VALUE = "SUPERSCRIPT"
    private const val NAME_VALUE = "NAME"

    /**
     * Title keys for each notification channel and frequency: in-app keys by alert type, and email
     * and push keys each with right away, once a day and none.
     */
    const val INAPP_PRICE_CHANGES_TITLE = "inapp_price_changes_title"
    const val INAPP_STATUS_CHANGES_TITLE = "inapp_status_changes_title"
    const val INAPP_OPEN_HOUSE_TITLE = "inapp_open_house_title"
    const val INAPP_NEW_LISTINGS_TITLE = "inapp_new_listings_title"
    const val EMAIL_RIGHT_AWAY_TITLE = "email_right_away_title"
    const val EMAIL_ONCE_A_DAY_TITLE = "email_once_a_day_title"
    const val EMAIL_NONE_TITLE = "email_none_title"
    const val PUSH_RIGHT_AWAY_TITLE = "push_right_away_title"
    const val PUSH_ONCE_A_DAY_TITLE = "push_once_a_day_title"
    const val PUSH_NONE_TITLE = "push_none_title"
    const val PUSH_NOTIFICATION_TITLE = "push_notification_title"
    const val EMAIL_NOTIFICATION_TITLE = "email_notification_title"
    const val IN_APP_NOTIFICATION_TITLE = "in_app_notification_title"
    const val NOTIFICATION_SETTINGS_TITLE = "notification_settings_title"

    const val NOTIFICATION_SECTIONS = "notification_sections"

    /* Property updates notification parameters */
    const val PROPERTY_UPDATES_TITLE = "property_updates_text_title"
    const val PROPERTY_UPDATES_DESCRIPTION = "property_updates_description"
    const val PROPERTY_UPDATES_KEY_ONE = "property_updates_key_one"
    const val PROPERTY_UPDATES_KEY_TWO = "property_updates_key_two"

    const val IS_PERFORMANCE_METRICS_ENABLED = "isPerformanceMetricsEnabled"

    const val IS_PDP_ENABLED = "isPDPEnabled"
    const val IS_RSP_ENABLED = "isRSPEnabled"

    // FTUE Experiment parameters
    const val FTUE_BUY_RENT_SELL_SCREEN = "buy_rent_sell_screen"
    const val FTUE_PROPERTY_TYPE_SCREEN = "property_type_screen"
    const val FTUE_BED_BATH_SCREEN = "bed_baths_screen"
    const val FTUE_PRICE_RANGE_SCREEN = "price_range_screen"
    const val FTUE_LOCATION_SCREEN = "location_screen"
    const val FTUE_CLAIM_HOME_SCREEN = "claim_home_screen"
    const val FTUE_NOTIFICATION_PRIMER = "notification_primer"
    const val FTUE_CLAIM_HOME_TOOLTIP_CONFIG = "ftue_claim_home_tooltip_config"
    const val FTUE_NOTIFICATION_PRIMER_TITLE = "notification_primer_title"
    const val FTUE_NOTIFICATION_PRIMER_NOTIFY_ME_TEXT = "notification_primer_notify_me_text"
    const val FTUE_NOTIFICATION_PRIMER_SKIP_NOTIFY_TEXT = "notification_primer_skip_notify_text"
    const val FTUE_NOTIFICATION_PRIMER_DESCRIPTION = "notification_primer_description"

    const val FTUE_SRP_TOOLTIP_CONFIG = "ftue_srp_tooltip_config"
    const val FTUE_PRICE_RANGE_COMBO = "price_range_combo"

    // FTUE config parameters
    const val FTUE_VALUE_PROP_CONFIG = "value_prop_config"
    const val FTUE_LDP_TOOLTIP_CONFIG = "ftue_ldp_tooltip_config"
    const val KILL_SWITCH_CONFIG = "kill_switch_config"

    /**
     * Room keys.
     **/
    const val ALL_ROOMS = "all"
    const val MORE_ROOMS = "more"
    const val LIVING_ROOM = "living_room"
    const val BATHROOM = "bathroom"
    const val BEDROOM = "bedroom"
    const val POOL = "pool"
    const val DINING_ROOM = "dining_room"
    const val EXTERIOR = "exterior"
    const val KITCHEN = "kitchen"

    /**
     * Registration Gates
     */
    const val REGISTRATION_GATES = "registration_gates"

    /**
     * Map layer settings titles
     */
    const val MAP_LAYER_COPYRIGHT_TITLE = "map_layer_copyright_title"
    const val MAP_LAYER_SETTINGS_HEADER_TITLE = "map_layer_settings_header_title"

    const val LAUNCH_SCREEN_TAGLINE = "launch_screen_tagline"

    const val NUMBER_ONE_APP_DISCLAIMER = "disclaimer_text"

    /**
     * My listings CTA registration keys
     **/
    const val MY_LISTINGS_CTA_REGISTRATION_HEADER = "Header"
    const val MY_LISTINGS_CTA_REGISTRATION_BODY = "Body"

    /**
     * Unlike its neighbours, this value repeats the constant's own uppercase name.
     */
    const val LISTING_PROMOTION_VALUES = "LISTING_PROMOTION_VALUES"

    /**
     * The name and the value differ here: the value names a browser error message.
     */
    const val AUTH0_BROWSER_ERROR = "browser_error_message"

    const val RENTALS_SEARCH_FRACTAL_ALGO_BUCKET_SORT = "bucket_sort"
}
