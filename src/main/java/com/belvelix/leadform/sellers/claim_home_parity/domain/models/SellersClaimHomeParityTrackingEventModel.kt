/*
 * Carries the link, page and property details for a tracking event. Every field has a default, so
 * callers may set only some of them.
 */
package com.belvelix.leadform.sellers.claim_home_parity.domain.models

import com.belvelix.realtor_core.network.tracking.enums.PageName

data class SellersClaimHomeParityTrackingEventModel (
    val linkName: String = "",
    val pageName: PageName = PageName.NOT_FOR_SALE_LDP,
    val ldpPropertyStatus: String = "",
    val dynamicElements: String = "",
    val claimSource: String = ""
)
