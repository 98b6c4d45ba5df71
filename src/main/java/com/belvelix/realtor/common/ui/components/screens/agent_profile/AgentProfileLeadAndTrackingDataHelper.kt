/*
 * Builds analytics link names and tracking strings for agent-profile lead actions from
 * AgentProfileLeadAndTrackingData. Each name passes through the private featured helper, which
 * inserts "_featured" when isFeatured is true. The lead-submission and modal-close names append a
 * suffix to the lead-form modal impression name, so editing that base changes them too.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

fun AgentProfileLeadAndTrackingData.xGetConnectClickLinkName(): String {
    return "not_for_sale:ldp:upnest_agent_profiles:connect${xIsFeaturedValue()}"
}

fun AgentProfileLeadAndTrackingData.xGetLeadSubmissionEventLinkName(): String {
    return "${xGetLeadFormModalImpressionModelName()}:continue_to_proposal"
}

fun AgentProfileLeadAndTrackingData.xGetViewProposalClickLinkName(): String {
    val isFeaturedValue = this.xIsFeaturedValue()
    // With isFeatured true and positionOfProposal 2, this yields
    // "not_for_sale:ldp:upnest_agent_profiles:view_featured_proposal_2".
    return "not_for_sale:ldp:upnest_agent_profiles:view${isFeaturedValue}_proposal_${this.positionOfProposal}"
}

fun AgentProfileLeadAndTrackingData.xGetModalCloseLinkName(): String {
    return "${xGetLeadFormModalImpressionModelName()}:close"
}

fun AgentProfileLeadAndTrackingData.xGetLeadPlacement(): String {
    return "unlock${xIsFeaturedValue()}_agent_proposal:continue_to_proposal"
}

fun AgentProfileLeadAndTrackingData.xGetDynamicModules(): String {
    // With numOfProfiles 5 and numOfFeaturedProfiles 1, this yields "upnest_agent_profiles_5_1".
    return "upnest_agent_profiles_${this.numOfProfiles}_${this.numOfFeaturedProfiles}"
}

fun AgentProfileLeadAndTrackingData.xGetLeadFormModalImpressionModelName() = "not_for_sale:ldp:upnest_agent_profiles:unlock${xIsFeaturedValue()}_agent_proposal"

fun AgentProfileLeadAndTrackingData.xGetNotForSaleLeads() = "not_for_sale:ldp:unlock${xIsFeaturedValue()}_agent_proposal"

/**
 * The empty result leaves the plain names, such as "connect" or "unlock_agent_proposal".
 */
private fun AgentProfileLeadAndTrackingData.xIsFeaturedValue(): String {
    return if (this.isFeatured) {
        "_featured"
    } else {
        ""
    }
}
