/*
 * Defines the four My Listings tabs as singleton objects, kept in a fixed order.
 */
package com.obdato.foundation.ui.model.home_screen

sealed class MyListingsNavTabs {
    object SAVED_HOMES : MyListingsNavTabs()
    object SAVED_SEARCHES : MyListingsNavTabs()
    object CONTACTED : MyListingsNavTabs()
    object HIDDEN : MyListingsNavTabs()

    companion object {
        val allTabs = listOf(SAVED_HOMES, SAVED_SEARCHES, CONTACTED, HIDDEN)
        /**
         * Returns the tab's position in allTabs, so SAVED_HOMES is 0 and HIDDEN is 3. Reordering
         * allTabs changes every index, and a subclass that is not listed there returns -1.
         */
        fun indexOf(tab: MyListingsNavTabs) = allTabs.indexOf(tab)
    }
}
