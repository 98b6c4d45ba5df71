/*
 * Turns an agent profile model into a Veterans United card click event and hands it to the
 * injected sellers analytics use case. A null model sends nothing.
 */
package com.belvelix.ldplib.tracking

import com.belvelix.leadform.sellers.domain.usecase.SendSellersAnalyticsEventUseCase
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVeteransUnitedCardClickEvent
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.network.tracking.enums.PageName
import javax.inject.Inject

internal class SellersPDPAnalyticsTrackerImpl @Inject constructor(
    private val sendSellersAnalyticsEventUseCase: SendSellersAnalyticsEventUseCase
) : SellersPDPAnalyticsTracker {

    override fun trackVeteransUnitedClick(agentProfileOnPdpModel: AgentProfileOnPdpModel?) {
        // Returning early means the use case is never invoked without a profile.
        if (agentProfileOnPdpModel == null) return

        // The page type is the seller landing page name with ":yes_veteran" appended.
        val pageType = "${PageName.SELLER_LANDING}:yes_veteran"
        val dynamicModules = agentProfileOnPdpModel.xGetDynamicModules()

        // The first two event arguments are passed as empty strings. Only the page type and the
        // profile's dynamic modules carry values.
        sendSellersAnalyticsEventUseCase.invoke(
            SellersVeteransUnitedCardClickEvent("", "", pageType, dynamicModules)
        )
    }
}
