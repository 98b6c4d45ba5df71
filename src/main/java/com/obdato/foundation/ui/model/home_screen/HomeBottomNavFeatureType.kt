/*
 * Lists the home bottom-nav feature types, each carrying a fixed string id.
 */
package com.obdato.foundation.ui.model.home_screen

enum class HomeBottomNavFeatureType(val id: String) {
    SEARCH("search"),
    MY_LISTINGS("my_listings"),
    DISCOVER_FEED("discover_feed"),
    /**
     * The id is "notification" (singular), so an id can't be built from the constant's name.
     */
    NOTIFICATIONS("notification"),
    MY_HOME("my_home"),
    MORE_MENU("more_menu"),
    COLLECTIONS("collections"),
    FOR_YOU("for_you"),
    HUB("hub"),
    CHAT("chat")
}
