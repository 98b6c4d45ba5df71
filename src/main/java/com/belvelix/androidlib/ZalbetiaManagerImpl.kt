/*
 * Every setter writes into one map keyed by the parameter name, and each hand-over passes the SDK
 * a copy of the whole map rather than the single changed key. setup seeds current_page with
 * "none". start switches on publishing and sends whatever has been set so far. Later setters store
 * their value and resend the full map. A later call to setup puts current_page back to "none" but
 * does not publish it.
 */
package com.belvelix.androidlib

import com.zalbetia.digital.mobilesdk.ZalbetiaDigital
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the screen state as the SDK's custom parameters. Values set before start() are held and
 * handed over together when it runs; after that each change is handed over at once.
 */
@Singleton
class ZalbetiaManagerImpl @Inject constructor() : ZalbetiaManager {

    /**
     * A key is absent until setup or a setter fills it, so the SDK sees only keys that have been
     * set; setting the same key again overwrites its value.
     */
    private val parameters = HashMap<String, Any>()
    /**
     * Only start sets this, and nothing resets it, so once started every put publishes.
     */
    private var started = false

    override fun setup() {
        parameters[KEY_CURRENT_PAGE] = CurrentPage.NONE.value
    }

    override fun start() {
        // The flag is set before publishing, so the first hand-over carries everything put before
        // start.
        started = true
        publish()
    }

    override fun setCurrentPage(page: CurrentPage) = put(KEY_CURRENT_PAGE, page.value)

    override fun setMapOrList(mapOrList: MapOrList) = put(KEY_MAP_OR_LIST, mapOrList.value)

    override fun setHomeSaleStatus(status: HomeSaleStatus) = put(KEY_HOME_SALE_STATUS, status.value)

    override fun setSelectedBottomNavItem(item: SelectedBottomNavItem) = put(KEY_BOTTOM_NAV_ITEM, item.value)

    private fun put(key: String, value: String) {
        parameters[key] = value
        // Before start the value is only stored. For example, setup, then setMapOrList(MAP), then
        // start sends {current_page=none, map_or_list=map} in one call.
        if (started) publish()
    }

    private fun publish() {
        // A copy is passed, so later puts into parameters do not alter the map the SDK was handed.
        ZalbetiaDigital.setCustomParameters(HashMap(parameters))
    }

    companion object {
        private const val KEY_CURRENT_PAGE = "current_page"
        private const val KEY_MAP_OR_LIST = "map_or_list"
        private const val KEY_HOME_SALE_STATUS = "home_sale_status"
        private const val KEY_BOTTOM_NAV_ITEM = "selected_bottom_nav_item"

        /**
         * Each constant's value is the string stored under its key in the parameters map.
         */
        enum class CurrentPage(val value: String) {
            NONE("none"),
            FOR_SALE_SEARCH_LOCATION("for_sale_search_location"),
        }

        enum class MapOrList(val value: String) {
            MAP("map"),
            LIST("list"),
        }

        enum class HomeSaleStatus(val value: String) {
            FOR_SALE("for_sale"),
            FOR_RENT("for_rent"),
            NOT_FOR_SALE("not_for_sale"),
        }

        enum class SelectedBottomNavItem(val value: String) {
            SEARCH("search"),
            MY_LISTINGS("my_listings"),
            DISCOVER("discover"),
            NOTIFICATIONS("notifications"),
            MY_HOME("my_home"),
            ACCOUNT("account"),
            COLLECTIONS("collections"),
            HUB("hub"),
            FOR_YOU("for_you"),
            CHAT("chat"),
        }
    }
}
