/*
 * Combines the listing detail, agent profile and spot offer into one immutable state; each
 * defaults to null, so a no-argument instance holds nothing, and single fields can be replaced
 * with copy.
 */
package com.belvelix.ldplib.presentation.model

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.SpotOfferData

data class ListingDetailUiState(
    val listingDetailModel: ListingDetailModel? = null,
    val agentProfileOnPdpModel: AgentProfileOnPdpModel? = null,
    val spotOfferData: SpotOfferData? = null,
)
