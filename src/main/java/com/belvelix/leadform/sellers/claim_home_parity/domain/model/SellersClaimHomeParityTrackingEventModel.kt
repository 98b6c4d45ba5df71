/*
 * Tracking fields with defaults: empty strings, and NOT_FOR_SALE_LDP for the page name.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.model

import com.belvelix.realtor_core.network.tracking.enums.PageName

data class SellersClaimHomeParityTrackingEventModel(
    val linkName: String = "",
    val pageName: PageName = PageName.NOT_FOR_SALE_LDP,
    val ldpPropertyStatus: String = "",
)
