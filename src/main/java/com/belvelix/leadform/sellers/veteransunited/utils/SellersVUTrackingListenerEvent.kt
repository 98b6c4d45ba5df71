/*
 * Callback contract through which UI code hands a veterans-united tracking event to a listener.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

import com.belvelix.leadform.sellers.veteransunited.presentation.model.SellersVeteranUnitedTrackingEvent

interface SellersVUTrackingListenerEvent {
    fun onEvent(event: SellersVeteranUnitedTrackingEvent)
}
