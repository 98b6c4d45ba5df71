/*
 * Sealed hierarchy of two tracking events, so a when can cover them exhaustively: a checkbox event
 * wrapping a properties model, and a continue click carrying a lead GUID and a page name.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.model

import com.belvelix.leadform.sellers.veteransunited.data.SellersVUTrackingEventModel
import com.belvelix.realtor_core.network.tracking.enums.PageName

sealed class SellersVeteranUnitedTrackingEvent {

    data class SellersLeadFormCheckBox(val properties: SellersVUTrackingEventModel) : SellersVeteranUnitedTrackingEvent()

    data class SellersLeadFormContinueClick(val leadGuid: String, val pageName: PageName) : SellersVeteranUnitedTrackingEvent()

}
