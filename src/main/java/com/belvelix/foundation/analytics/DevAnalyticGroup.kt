package com.belvelix.foundation.analytics

/**
 * The feature area an analytic event, handled exception or trace belongs to; its name is sent
 * with the event as the "group" attribute.
 */
enum class DevAnalyticGroup {
    AUTHENTICATION,
    CONSUMER_PREFERENCES,
    CRYPTOGRAPHY,
    DEEPLINK,
    DISCOVER,
    EXPERIMENTATION,
    FEEDBACK,
    FTUE,
    GENERAL,
    HOMES,
    LEAD,
    LISTING_DETAIL_WEBVIEW,
    LOCATION,
    MARKETING_ANALYTICS,
    MERIDIAN_BRIDGE,
    MYLISTING,
    NAVIGATION,
    NETWORK_FRONTDOOR,
    NEW_HOMES,
    NOTIFICATION,
    PROPERTIES_COLLECTION,
    REALANSWERS,
    RENTALS,
    RMN,
    SEARCH,
    STARTUP,
    TORSAZO_SDK,
}
