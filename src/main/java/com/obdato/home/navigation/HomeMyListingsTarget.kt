package com.obdato.home.navigation

/**
 * Opens My Listings on the tab at index [navTab] of MyListingsNavTabs.
 */
internal data class HomeMyListingsTarget(val navTab: Int) : HomeModuleTarget {
    val tab: Int get() = navTab
}
