/*
 * Builds the agent-profile card for a listing, stacking a section header, an optional LTK branding
 * body, up to three agent cards and an optional Veterans United card from top to bottom.
 * AgentProfileOnPdpCard copies the header fields into a SectionHeaderModel for SetSectionHeader,
 * which picks the title. It passes the agent list and both callbacks unchanged to AgentsView,
 * which forwards them to each AgentProfileCard. No state is kept; every element is derived from
 * the models passed in on each composition.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionHeaderModel
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedAgentsCardModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Preview that wires mock agent data and default Veterans United data, turns the extra card on and
 * uses no-op callbacks.
 */
@Composable
private fun AgentCardPreview() {
    Column {
        AgentProfileOnPdpCard(
            agentProfileData = AgentProfileOnPdpModel.mockData,
            veteransUnitedAgentsCardModel = VeteransUnitedAgentsCardModel.defaultData,
            showVeteransUnitedAgent = true,
            onSelect = {},
            onAgentClick = { agentName, _, _, homesSoldNearby, agentPhotoUrl, _ -> }
        )
    }
}

@Composable
fun AgentProfileOnPdpCard(
    agentProfileData: AgentProfileOnPdpModel,
    veteransUnitedAgentsCardModel: VeteransUnitedAgentsCardModel,
    showVeteransUnitedAgent: Boolean,
    onSelect: (offerType: String) -> Unit = {},
    onAgentClick: (profileUrl: String, commentDimensionValue: Int, isSponsoredCtaUsed: Boolean, ctaButtonType: String, leadFormType: String, isAskAgentFieldCollapsed: Boolean) -> Unit = { _, _, _, _, _, _ -> }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(white)
            .semantics {
                // Exposes the test tags inside this column as resource ids, so UI automation tools
                // can find these nodes.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new SectionHeaderModel is built on every composition, and SetSectionHeader then writes
        // its title.
        SetSectionHeader(
            SectionHeaderModel(
                addressLine = agentProfileData.addressLine,
                upnestElegible = agentProfileData.upnestElegible,
                shouldIncludeLtkBranding = agentProfileData.shouldIncludeLtkBranding,
                isBuiltByPdp = agentProfileData.isBuiltByPdp,
            )
        )

        // The same flag also reaches every agent card together with ltkTeamLogo, so it changes
        // both this body and the cards. A null teamName is passed on as an empty string.
        if (agentProfileData.shouldIncludeLtkBranding) {
            AgentProfileLTKBodySection(
                agentProfileData.teamName ?: "",
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp
                )
            )
        }
        AgentsView(
            agentProfileData,
            veteransUnitedAgentsCardModel,
            showVeteransUnitedAgent,
            onSelect,
            onAgentClick
        )
    }
}

@Composable
private fun AgentsView(
    agentProfileData: AgentProfileOnPdpModel,
    veteransUnitedAgentsCardModel: VeteransUnitedAgentsCardModel,
    showVeteransUnitedAgent: Boolean,
    onSelect: (offerType: String) -> Unit = {},
    onAgentClick: (profileUrl: String, commentDimensionValue: Int, isSponsoredCtaUsed: Boolean, ctaButtonType: String, leadFormType: String, isAskAgentFieldCollapsed: Boolean) -> Unit = { _, _, _, _, _, _ -> }
) {
    // The start, end and bottom padding match the branding body above, so the content lines up.
    // The 24.dp spacing separates the agent cards from each other and from the Veterans United
    // card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 20.dp,
                bottom = 20.dp
            ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Only the first three agents are shown. With five agents, indexes 0, 1 and 2 are
        // rendered; with two, both are rendered; with an empty list, no agent card appears.
        agentProfileData.agents.take(3).forEachIndexed { index, premiumAgentProfileModel ->
            AgentProfileCard(
                premiumAgentProfileModel,
                onAgentClick,
                onSelect,
                index,
                agentProfileData.shouldIncludeLtkBranding,
                agentProfileData.ltkTeamLogo
            )
        }
        // This card always comes after the agent cards, however many of them were rendered.
        if (showVeteransUnitedAgent) {
            VeteransUnitedAgentCard(veteransUnitedAgentsCardModel = veteransUnitedAgentsCardModel)
        }
    }
}

@Composable
private fun SetSectionHeader(model: SectionHeaderModel) {
    // The title is set here because stringResource can only be read inside a composable. With no
    // address line, the header uses interested_in_selling; otherwise the address is formatted into
    // listings_agents_proposal_for.
    if (model.addressLine == null) {
        model.title = stringResource(id = R.string.interested_in_selling)
    } else {
        model.title =
            stringResource(id = R.string.listings_agents_proposal_for, model.addressLine)
    }

    SectionHeader(model)
}
