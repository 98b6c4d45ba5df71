/*
 * Event record that pairs the modal fields with a lead GUID, a lead placement, a link name and a
 * typed PageName instead of a plain string.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.model

import com.belvelix.realtor_core.network.tracking.enums.PageName

internal data class SellersVuLeadFormNotForSaleLead(
    val leadGUID: String,
    val leadPlacement: String,
    override val modalName: String,
    override val modalTrigger: String,
    val linkName: String,
    val pageName: PageName,
) : SellersVUAnalyticsEvent
