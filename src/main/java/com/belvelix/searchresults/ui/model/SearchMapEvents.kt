/*
 * Sealed set of events: three carry a propertyId or a location result, and RegistrationGateEvent
 * carries no data.
 */
package com.belvelix.searchresults.ui.model

import com.obdato.functional.search_business.domain.model.RequestLocationResults

sealed interface SearchMapEvents {
    data class CrabWalkSwipeEvent(val propertyId: String) : SearchMapEvents
    data class FlyAroundEvent(val propertyId: String) : SearchMapEvents
    data class OnCurrentLocationClicked(val currentLocationResult: RequestLocationResults) :
        SearchMapEvents
    data object RegistrationGateEvent : SearchMapEvents
}
