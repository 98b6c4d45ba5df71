/*
 * Sealed set of events for the listing page's open house button: setup with the property, showing
 * and hiding the CTA bottom sheet, cancelling a tour request, and the successes of requesting and
 * cancelling.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.activity.result.ActivityResult
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed interface LdpOpenHouseButtonEvent {
    data class Initialize(val propertyInfo: RmnPropertyInfo) : LdpOpenHouseButtonEvent
    data object ShowCTABottomSheet : LdpOpenHouseButtonEvent
    data object HideCTABottomSheet : LdpOpenHouseButtonEvent
    data object CancelTourRequest : LdpOpenHouseButtonEvent
    data object CancelTourSuccess : LdpOpenHouseButtonEvent
    data object RequestTourSuccess : LdpOpenHouseButtonEvent
    /**
     * Carries the ActivityResult delivered by an activity that was launched for a result.
     */
    data class HandleActivityResult(val result: ActivityResult) : LdpOpenHouseButtonEvent
}
