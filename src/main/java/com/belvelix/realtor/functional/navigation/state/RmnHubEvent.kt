/*
 * Event with one argument-free case requesting navigation to the hub.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class RmnHubEvent {
    data object NavigateToHub : RmnHubEvent()
}
