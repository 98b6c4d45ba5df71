package com.belvelix.realtor_core.javalib.model

/**
 * Where a sign-in or sign-up was started from; authLaunchSource is the tracking value.
 */
enum class AuthLaunchSource(val authLaunchSource: String) {
    CONTACTED_LISTINGS("contacted_listings"),
    DEEPLINK_COBUYER("deeplink_cobuyer"),
    DISCOVER("discover"),
    HOME_VALUE("home_value"),
    LDP_ACCESS_CONTROL("ldp_access_control"),
    LDP_PHOTO_GALLERY("ldp_photo_gallery"),
    LDP_TOP_SECTION("ldp_top_section"),
    RMN_AGENT_CONNECTION_DEEPLINK("rmn_agent_connection_deeplink"),
    SETTINGS("settings"),
    SRP_LIST("srp_list"),
    SRP_MAP("srp_map"),
    UNKNOWN("unknown"),
}
