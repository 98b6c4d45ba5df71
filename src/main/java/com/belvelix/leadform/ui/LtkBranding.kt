package com.belvelix.leadform.ui

import androidx.compose.ui.platform.ComposeView

import com.belvelix.ldplib.presentation.model.AgentModel
import com.belvelix.leadform.presentation.ui.view.AgentDetailCard
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData

/**
 * This class holds branding of LTK teams
 * it sets the agent card on a view passed in by the host
 */
class LtkBranding {

    /**
     * This function sets the agent card
     * The consumer should provide agent information in form of {AgentProfileLeadAndTrackingData}
     * and the address of the property
     *
     */
    fun setLTKAgentCard(
        mLeadFormTopSectionCard: ComposeView? = null,
        agentProfileLeadAndTrackingData: AgentProfileLeadAndTrackingData? = null,
        address: String = "",
    ) {
        // A null view renders nothing. Missing agent data still renders the card, with empty name,
        // photo URL and homes-sold values.
        mLeadFormTopSectionCard?.setContent {
            AgentDetailCard(
                agentData = AgentModel(
                    name = agentProfileLeadAndTrackingData?.agentName.orEmpty(),
                    agentPhotoUrl = agentProfileLeadAndTrackingData?.agentPhotoUrl.orEmpty(),
                    address = address,
                    homesSoldNearby = agentProfileLeadAndTrackingData?.homesSoldNearby.orEmpty()
                )
            )
        }
    }
}
