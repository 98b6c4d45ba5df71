/*
 * Lists the events a RealChoiceSellingTrackingListener can receive: a bare connect-button click,
 * or a sent lead form carrying its lead tracking model.
 */
package com.belvelix.leadform.realchoiceselling.presentation.models

import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead

sealed class RealChoiceSellingTrackingEvent {
    data object ConnectButton : RealChoiceSellingTrackingEvent()
    data class LeadFormSent(val rcsTrackingEventModelLead: RCSTrackingEventModelLead) :
        RealChoiceSellingTrackingEvent()
}
