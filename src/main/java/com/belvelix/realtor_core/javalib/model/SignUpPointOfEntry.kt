package com.belvelix.realtor_core.javalib.model

/**
 * The screen a sign-in or sign-up was asked for from; pointOfEntryString is sent as the sign-up's
 * point of entry.
 */
enum class SignUpPointOfEntry(val pointOfEntryString: String) {
    APP_REGISTRATION_FORM("app_registration_form"),
    DISCOVER_FEED_PREFERENCES_CHECKIN("discover_feed_preferences_checkin"),
    HIDE_LISTING("hide_listing"),
    HOME_VALUE("home_value"),
    LOGIN_NUDGE("login_nudge"),
    MY_HOME("my_home"),
    SAVE_HOME("save_home"),
    SAVE_SEARCH("save_search"),
}
