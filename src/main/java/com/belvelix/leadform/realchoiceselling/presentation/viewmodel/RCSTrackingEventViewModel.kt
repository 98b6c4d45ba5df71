/*
 * Builds tracking models for the agent-profile and lead-form screens and hands each one to the
 * injected RCSTrackingUtils, which forwards its fields to the analytics layer. The proposal click
 * and agent-profiles modal compose their strings here. The connect, contact-form and close events
 * read theirs from AgentProfileLeadAndTrackingData through its x-prefixed extensions, with isRcs
 * passed on to some of them. The view model keeps no state besides the injected utility, so its
 * methods need no call order.
 */
package com.belvelix.leadform.realchoiceselling.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModel
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead
import com.belvelix.leadform.realchoiceselling.utils.RCSTrackingUtils
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetConnectClickLinkName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetDynamicModules
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLeadFormModalImpressionModelName
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetLinkNameRcs
import com.belvelix.realtor.common.ui.components.screens.agent_profile.xGetViewProposalClickLinkName
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.extensions.toCountString
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RCSTrackingEventViewModel @Inject constructor(
    private val rcsTrackingUtils: RCSTrackingUtils
) : ViewModel() {
    /**
     * Supplies the part between "view" and "_proposal": a featured agent gives
     * view_featured_proposal_N, any other gives view_proposal_N.
     */
    private fun getUpnestAgentsSubFix(isFeatured: Boolean): String {
        return if (isFeatured) "_featured" else ""
    }

    /**
     * Builds a proposal-click event for the card at the given position and sends it through
     * sendOnAgentProposalClicked, always with the RCS_USER_CLICKS_A_VIEW_PROPOSAL action.
     */
    fun prepareOnAgentProposalClickRCS(
        position: Int,
        isFeatured: Boolean,
        agentProfileOnPdpModel: AgentProfileOnPdpModel?
    ) {
        // toCountString is called on a possibly null receiver, so a null model still yields a
        // string here. If the counts render as 5 and 2, the result is upnest_agent_profiles_5_2.
        val dynamicModules: String =
            "upnest_agent_profiles_${agentProfileOnPdpModel?.numOfAgents.toCountString()}_${agentProfileOnPdpModel?.numOfFeaturedAgent.toCountString()}"

        // position is appended as is, so a featured card at position 3 ends in
        // upnest_agent_profiles:view_featured_proposal_3.
        val linkName: String =
            "not_for_sale:seller_landing:compare_agents:upnest_agent_profiles:view${
                getUpnestAgentsSubFix(isFeatured)
            }_proposal_$position"

        val rcsTrackingEventModel = RCSTrackingEventModel(
            action = Action.RCS_USER_CLICKS_A_VIEW_PROPOSAL,
            linkName = linkName,
            dynamicModules = dynamicModules
        )
        sendOnAgentProposalClicked(rcsTrackingEventModel)
    }

    /**
     * Sets only action, modal name and modal trigger, both strings fixed. The forwarding path for
     * this event reads no other fields, so the model's omitted fields are never sent.
     */
    fun sendOnAgentProfilesModalAppears() {
        val analyticEventValues = RCSTrackingEventModel(
            action = Action.RCS_AGENT_PROFILES_MODAL_APPEARS,
            modalName = "not_for_sale:seller_landing:compare_agents:upnest_agent_profiles",
            modalTrigger = "not_for_sale:seller_landing:property_search:enter_your_home_address"
        )
        rcsTrackingUtils.sendOnAgentProfilesModalAppears(analyticEventValues)
    }

    /**
     * Sends a prebuilt model unchanged; prepareOnAgentProposalClickRCS also ends here.
     */
    fun sendOnAgentProposalClicked(analyticEventValues: RCSTrackingEventModel) {
        rcsTrackingUtils.sendOnAgentProposalClicked(analyticEventValues)
    }

    /**
     * Link name and dynamic modules both come from aptd; isRcs reaches only the link-name
     * extension.
     */
    fun sendOnConnectButtonClick(
        aptd: AgentProfileLeadAndTrackingData,
        isRcs: Boolean
    ) {
        val analyticEventValues = RCSTrackingEventModel(
            action = Action.RCS_USER_CLICKS_ON_CONNECT_BUTTON,
            linkName = aptd.xGetConnectClickLinkName(isRcs),
            dynamicModules = aptd.xGetDynamicModules()
        )
        rcsTrackingUtils.sendOnUserClicksOnConnectButton(analyticEventValues)
    }

    /**
     * The modal trigger is the view-proposal click link name taken from aptd; isRcs goes to both
     * the modal-name and trigger extensions.
     */
    fun sendOnContactFormModalAppears(
        aptd: AgentProfileLeadAndTrackingData,
        isRcs : Boolean
    ) {
        val analyticEventValues = RCSTrackingEventModel(
            action = Action.RCS_CONTACT_FORM_MODAL_APPEARS,
            dynamicModules = aptd.xGetDynamicModules(),
            modalName = aptd.xGetLeadFormModalImpressionModelName(isRcs),
            modalTrigger = aptd.xGetViewProposalClickLinkName(isRcs)
        )
        rcsTrackingUtils.sendOnContactFormModalAppears(analyticEventValues)
    }

    /**
     * Passes the lead model straight through; unlike the other senders it builds nothing.
     */
    fun sendOnLeadFormSubmits(rcsTrackingEventModelLead: RCSTrackingEventModelLead) {
        rcsTrackingUtils.sendOnLeadFormSubmits(rcsTrackingEventModelLead)
    }


    /**
     * Fills all four string fields. The link name comes from xGetLinkNameRcs, which takes no
     * isRcs, while modal name and trigger use the same extensions and arguments as
     * sendOnContactFormModalAppears.
     */
    fun sendOnUserCloseModal(
        aptd: AgentProfileLeadAndTrackingData,
        isRcs: Boolean
    ) {
        val analyticEventValues = RCSTrackingEventModel(
            action = Action.RCS_USER_CLOSE_MODAL,
            linkName = aptd.xGetLinkNameRcs(),
            dynamicModules = aptd.xGetDynamicModules(),
            modalName=aptd.xGetLeadFormModalImpressionModelName(isRcs),
            modalTrigger = aptd.xGetViewProposalClickLinkName(isRcs),
        )
        rcsTrackingUtils.sendOnUserCloseModal(analyticEventValues)

    }

}
