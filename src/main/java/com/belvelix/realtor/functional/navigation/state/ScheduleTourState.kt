/*
 * State with one argument-free case that opens tour scheduling.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class ScheduleTourState {
    data object OpenScheduleTour : ScheduleTourState()
}
