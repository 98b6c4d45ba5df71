/*
 * Events for the listings root pane. Initialize carries a MyListingsDestination, which may be
 * null.
 */
package com.obdato.rmn_mylistings.presentation.model.events

import com.belvelix.realtor.functional.navigation.model.MyListingsDestination

sealed class RmnMyListingsRootPaneEvent {
    data class Initialize(
        val destination: MyListingsDestination?
    ): RmnMyListingsRootPaneEvent()
}
