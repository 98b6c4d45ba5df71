/*
 * Declares experiment variable keys as compile-time string constants, grouped by the feature each
 * name points to: rooms, first-run screens, map layers, notification titles, estimate and branding
 * text, and flags. Nothing here computes or holds state. Each constant is inlined where it is
 * used, so a changed value reaches callers only when they are recompiled. Values are compared as
 * exact, case-sensitive text, and their styles differ, so each key must be copied as written
 * rather than rebuilt from its constant name.
 */
package com.belvelix.realtor.experimentation.constants

object ExperimentVariableKeys {
    //Property Rooms
    const val LIVING_ROOM = "living_room"
    /**
     * The room values are lowercase words; ALL_ROOMS and MORE_ROOMS break the room-name pattern
     * with "all" and "more".
     */
    const val KITCHEN = "kitchen"
    const val BEDROOM = "bedroom"
    const val BATHROOM = "bathroom"
    const val EXTERIOR = "exterior"
    const val POOL = "pool"
    const val DINING_ROOM = "dining_room"
    const val ALL_ROOMS = "all"
    const val MORE_ROOMS = "more"

    const val RENTALS_SEARCH_FRACTAL_ALGO_BUCKET_SORT = "bucket_sort"

    // FTUE
    const val FTUE_CLAIM_HOME_SCREEN = "claim_home_screen"
    const val FTUE_VALUE_PROP_CONFIG = "value_prop_config"
    const val FTUE_PROPERTY_TYPE_SCREEN = "property_type_screen"
    const val FTUE_PRICE_RANGE_SCREEN = "price_range_screen"
    const val FTUE_PRICE_RANGE_COMBO = "price_range_combo"
    const val FTUE_BUY_RENT_SELL_SCREEN = "buy_rent_sell_screen"
    /**
     * The value reads "bed_baths" while the constant reads BED_BATH, so only the value as written
     * matches a lookup.
     */
    const val FTUE_BED_BATH_SCREEN = "bed_baths_screen"
    const val FTUE_LOCATION_SCREEN = "location_screen"
    const val FTUE_LDP_TOOLTIP_CONFIG = "ftue_ldp_tooltip_config"
    const val FTUE_SRP_TOOLTIP_CONFIG = "ftue_srp_tooltip_config"
    const val FTUE_NOTIFICATION_PRIMER_TITLE = "notification_primer_title"
    const val FTUE_NOTIFICATION_PRIMER_DESCRIPTION = "notification_primer_description"
    const val FTUE_NOTIFICATION_PRIMER_NOTIFY_ME_TEXT = "notification_primer_notify_me_text"
    const val FTUE_NOTIFICATION_PRIMER_SKIP_NOTIFY_TEXT = "notification_primer_skip_notify_text"

    //Map Layers
    const val MAP_LAYER_SETTINGS_HEADER_TITLE = "map_layer_settings_header_title"
    const val MAP_LAYER_COPYRIGHT_TITLE = "map_layer_copyright_title"

    const val PUSH_NOTIFICATION_TITLE = "push_notification_title"
    const val EMAIL_NOTIFICATION_TITLE = "email_notification_title"
    const val IN_APP_NOTIFICATION_TITLE = "in_app_notification_title"
    const val PUSH_RIGHT_AWAY_TITLE = "push_right_away_title"
    const val EMAIL_RIGHT_AWAY_TITLE = "email_right_away_title"
    const val PUSH_ONCE_A_DAY_TITLE = "push_once_a_day_title"
    const val EMAIL_ONCE_A_DAY_TITLE = "email_once_a_day_title"
    const val PUSH_NONE_TITLE = "push_none_title"
    const val EMAIL_NONE_TITLE = "email_none_title"
    const val INAPP_OPEN_HOUSE_TITLE = "inapp_open_house_title"
    const val INAPP_NEW_LISTINGS_TITLE = "inapp_new_listings_title"
    const val INAPP_STATUS_CHANGES_TITLE = "inapp_status_changes_title"
    const val INAPP_PRICE_CHANGES_TITLE = "inapp_price_changes_title"
    /**
     * The constant name and its value share no words; callers get "browser_error_message".
     */
    const val AUTH0_BROWSER_ERROR = "browser_error_message"
    const val LAUNCH_SCREEN_TAGLINE = "launch_screen_tagline"

    const val PROPERTY_UPDATES_DESCRIPTION = "property_updates_description"
    /**
     * The value carries an extra "text" segment that the constant name lacks.
     */
    const val PROPERTY_UPDATES_TITLE = "property_updates_text_title"
    const val PROPERTY_UPDATES_KEY_ONE = "property_updates_key_one"
    const val PROPERTY_UPDATES_KEY_TWO = "property_updates_key_two"
    const val NOTIFICATION_SETTINGS_TITLE = "notification_settings_title"

    //Real Estimate
    const val REAL_ESTIMATE_NAME = "name"
    /**
     * These values are plain lowercase words, so "name" differs from the agent-profile "NAME"
     * below only by case, and an exact comparison keeps them apart.
     */
    const val REAL_ESTIMATE_APPEND = "append"
    const val REAL_ESTIMATE_SUPERSCRIPT = "superscript"

    //Branding view
    const val TITLE_NAME = "TitleName"
    /**
     * Branding keys use PascalCase and repeat one five-part set (Name, Append, Prefix,
     * Superscript, BrandingStyle) for Title, Header, CardTitle and CardHeader, plus a button text
     * key for the plain and card sets.
     */
    const val TITLE_APPEND = "TitleAppend"
    const val TITLE_PREFIX = "TitlePrefix"
    const val TITLE_SUPERSCRIPT = "TitleSuperscript"
    const val TITLE_BRANDING_STYLE = "TitleBrandingStyle"
    const val HEADER_NAME = "HeaderName"
    const val HEADER_APPEND = "HeaderAppend"
    const val HEADER_PREFIX = "HeaderPrefix"
    const val HEADER_SUPERSCRIPT = "HeaderSuperscript"
    const val HEADER_BRANDING_STYLE = "HeaderBrandingStyle"
    const val BUTTON_TEXT = "ButtonText"
    const val CARD_TITLE_NAME = "CardTitleName"
    const val CARD_TITLE_APPEND = "CardTitleAppend"
    const val CARD_TITLE_PREFIX = "CardTitlePrefix"
    const val CARD_TITLE_SUPERSCRIPT = "CardTitleSuperscript"
    const val CARD_TITLE_BRANDING_STYLE = "CardTitleBrandingStyle"
    const val CARD_HEADER_NAME = "CardHeaderName"
    const val CARD_HEADER_APPEND = "CardHeaderAppend"
    const val CARD_HEADER_PREFIX = "CardHeaderPrefix"
    const val CARD_HEADER_SUPERSCRIPT = "CardHeaderSuperscript"
    const val CARD_HEADER_BRANDING_STYLE = "CardHeaderBrandingStyle"
    const val CARD_BUTTON_TEXT = "CardButtonText"
    /**
     * These values are the bare words "Header" and "Body", distinct from the HeaderName-style keys
     * above.
     */
    const val MY_LISTINGS_CTA_REGISTRATION_HEADER = "Header"
    const val MY_LISTINGS_CTA_REGISTRATION_BODY = "Body"
    const val NUMBER_ONE_APP_DISCLAIMER = "disclaimer_text"
    const val KILL_SWITCH_CONFIG = "kill_switch_config"
    /**
     * The flag keys use camelCase, unlike the snake_case config keys beside them.
     */
    const val IS_RSP_ENABLED = "isRSPEnabled"
    const val NOTIFICATION_SECTIONS = "notification_sections"
    const val IS_PDP_ENABLED ="isPDPEnabled"
    const val IS_PERFORMANCE_METRICS_ENABLED ="isPerformanceMetricsEnabled"

    /**
     * Private, so visible only inside this object; they give the public agent-profile keys below
     * their uppercase values.
     */
    private const val NAME_VALUE = "NAME"
    private const val APPEND_VALUE = "APPEND"
    private const val SUPERSCRIPT_VALUE = "SUPERSCRIPT"

    const val LISTING_PROMOTION_VALUES = "LISTING_PROMOTION_VALUES"
    /**
     * Folds at compile time to "NAME", so callers inline that text rather than a reference to
     * NAME_VALUE.
     */
    const val REAL_NAMING_AGENT_PROFILE_NAME = NAME_VALUE
    const val REAL_NAMING_AGENT_PROFILE_APPEND = APPEND_VALUE
    const val REAL_NAMING_AGENT_PROFILE_SUPERSCRIPT = SUPERSCRIPT_VALUE
}
