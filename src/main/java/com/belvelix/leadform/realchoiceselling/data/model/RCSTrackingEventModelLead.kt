/*
 * Holds a tracking event with lead placement, delivery and partner strings, and a page name that
 * defaults to SELLER_LANDING.
 */
package com.belvelix.leadform.realchoiceselling.data.model

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Only action and trackingParams have no defaults, so every caller must pass a parameter map; the
 * other string fields fall back to empty.
 */
data class RCSTrackingEventModelLead(
    val action: Action,
    val dynamicModules: String = "",
    val linkName: String = "",
    val leadPlacement: String = "",
    val notForSaleLeads: String = "",
    val leadDelivery: String = "",
    val sellersMarketplacePartners: String = "",
    val trackingParams: Map<String, String>,
    val pageName: PageName = PageName.SELLER_LANDING,
)
