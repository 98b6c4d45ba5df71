/*
 * Sealed set of UI events for this screen; Initialize is its only case.
 */
package com.belvelix.realtor.myhome.events

sealed interface MyHomeUiEvent {
    data object Initialize : MyHomeUiEvent
}
