/*
 * Builds colon-separated analytics link names and module labels for agent profile tracking from
 * the flags, counts and positions on the data object. The private Boolean helpers each return one
 * fragment (or an empty string) chosen by an RCS or my-home flag, and the public builders join
 * those fragments with shared constants. The functions keep no state and have no call order; some
 * builders reuse the lead-form modal name and append a suffix to it.
 */
package com.belvelix.realtor.common.ui.components.screens.agent_profile

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel

private const val NOT_FOR_SALE = "not_for_sale"
private const val SELLER_LANDING = "seller_landing"
private const val COMPARE_AGENTS = "compare_agents"

private const val PROPOSAL = "proposal"
private const val FEATURED = "featured"
private const val CLOSE = "close"
private const val CLAIM_HOME = "claim_home"
private const val VIEW = "view"
private const val CONNECT = "connect"
private const val UNLOCK = "unlock"
private const val AGENT_PROPOSAL = "agent_proposal"
private const val CONTINUE_TO_PROPOSAL = "continue_to_proposal"

private const val NOT_FOR_SALE_SELLER_LANDING = "$NOT_FOR_SALE:$SELLER_LANDING"
private const val LDP = "ldp"
private const val UPNEST_AGENT_PROFILES = "upnest_agent_profiles"

/**
 * Adds the position only when the flag is true; for example, true with 3 gives "_3", and false
 * gives nothing.
 */
private fun Boolean.getUnlockAgentProposalSubFix(position: Int): String {
    return if (this) "_$position" else ""
}

private fun Boolean.getUnlockPreFix(): String {
    return if (this) "$NOT_FOR_SALE:$SELLER_LANDING:$COMPARE_AGENTS:" else ""
}

/**
 * Works together with getEmptyOrColonString, which adds the following colon only when this segment
 * exists, so the non-RCS path never gets an empty segment such as "::".
 */
private fun Boolean.getRcsOrLdpSubFix(): String {
    return if (this) COMPARE_AGENTS else ""
}

private fun Boolean.getEmptyOrColonString(): String {
    return if (this) ":" else ""
}

private fun Boolean.getNotForSaleSubFix(): String {
    return if (this) SELLER_LANDING else LDP
}

private fun Boolean.getAgentProposalSubFix(): String {
    return if (this) ":$CONTINUE_TO_PROPOSAL" else ""
}

/**
 * Inserted between the action word and the next underscore, so a featured view reads
 * "view_featured_proposal_2".
 */
private fun AgentProfileLeadAndTrackingData.xIsFeaturedValue() = if (isFeatured) "_$FEATURED" else ""

fun AgentProfileLeadAndTrackingData.xGetViewProposalClickLinkName(
    isRcs: Boolean = false
): String {
    // If isRcs is true, isFeatured is false and the position is 2, this gives
    // "not_for_sale:seller_landing:compare_agents:upnest_agent_profiles:view_proposal_2". If isRcs
    // is false, it gives "not_for_sale:ldp:upnest_agent_profiles:view_proposal_2".
    var link =
        "$NOT_FOR_SALE:${isRcs.getNotForSaleSubFix()}:${isRcs.getRcsOrLdpSubFix()}${isRcs.getEmptyOrColonString()}$UPNEST_AGENT_PROFILES:${VIEW}${xIsFeaturedValue()}_${PROPOSAL}_${positionOfProposal}"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetConnectClickLinkName(
    isRcs: Boolean = false
): String {
    var startPartOfLink = isRcs.getNotForSaleSubFix()

    var secondPartPartOfLink = isRcs.getRcsOrLdpSubFix()

    var twoColons = isRcs.getEmptyOrColonString()

    val link =
        "$NOT_FOR_SALE:$startPartOfLink:$secondPartPartOfLink$twoColons$UPNEST_AGENT_PROFILES:${CONNECT}${xIsFeaturedValue()}"

    return link
}

/**
 * With 5 agents and 2 of them featured, this returns "upnest_agent_profiles_5_2". The overload
 * below builds the same format from the profile counts on the tracking data.
 */
fun AgentProfileOnPdpModel.xGetDynamicModules(): String {
    return "${UPNEST_AGENT_PROFILES}_${numOfAgents}_${numOfFeaturedAgent}"
}

fun AgentProfileLeadAndTrackingData.xGetDynamicModules(): String {
    return "${UPNEST_AGENT_PROFILES}_${numOfProfiles}_${numOfFeaturedProfiles}"
}

fun AgentProfileLeadAndTrackingData.xGetRCSAgentsClickLinkName(): String {
    var link =
        "$NOT_FOR_SALE:$CLAIM_HOME:$UPNEST_AGENT_PROFILES:${VIEW}${xIsFeaturedValue()}_${PROPOSAL}_${positionOfProposal}"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetNotForSaleLeads(
    isMyHomeRcs: Boolean = false
): String {
    var link =
        "$NOT_FOR_SALE:${isMyHomeRcs.getNotForSaleSubFix()}:${UNLOCK}${xIsFeaturedValue()}_$AGENT_PROPOSAL"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetLeadFormModalImpressionModelName(
    isRcs: Boolean = false,
    isSubmits: Boolean = false
): String {
    // Passing isSubmits=true appends ":continue_to_proposal"; with false, the name ends at
    // "agent_proposal".
    var link =
        "$NOT_FOR_SALE:${isRcs.getNotForSaleSubFix()}:$UPNEST_AGENT_PROFILES:$UNLOCK${xIsFeaturedValue()}_$AGENT_PROPOSAL${isSubmits.getAgentProposalSubFix()}"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetLeadSubmissionEventLinkName(
    isRcs: Boolean = false
): String {
    // This gives the same string as xGetLeadFormModalImpressionModelName(isRcs, true).
    var link = xGetLeadFormModalImpressionModelName(isRcs, false) + ":$CONTINUE_TO_PROPOSAL"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetModalCloseLinkName(): String {
    // Always uses the non-RCS path, so the result begins with "not_for_sale:ldp:" whatever screen
    // the modal came from.
    var link = xGetLeadFormModalImpressionModelName(false, false) + ":$CLOSE"
    return link
}

fun AgentProfileLeadAndTrackingData.xGetLinkNameSubmitsRcs(): String {
    return "$NOT_FOR_SALE_SELLER_LANDING:$COMPARE_AGENTS:" +
            "$UPNEST_AGENT_PROFILES:$UNLOCK${xIsFeaturedValue()}_$AGENT_PROPOSAL:$CONTINUE_TO_PROPOSAL"
}

fun AgentProfileLeadAndTrackingData.xGetLinkNameRcs(): String {
    return "$NOT_FOR_SALE_SELLER_LANDING:" +
            "$COMPARE_AGENTS:$UPNEST_AGENT_PROFILES:$UNLOCK${xIsFeaturedValue()}_" +
            "${AGENT_PROPOSAL}_${positionOfProposal}:$CLOSE"
}

fun AgentProfileLeadAndTrackingData.xGetLeadPlacement(
    isMyHomeRcs: Boolean = false
): String {
    // If isMyHomeRcs is true, isFeatured is true and the position is 1, this gives
    // "not_for_sale:seller_landing:compare_agents:unlock_featured_agent_proposal_1:continue_to_proposal".
    // If isMyHomeRcs is false, it gives only "unlock_agent_proposal:continue_to_proposal", with no
    // prefix and no position.
    return "${isMyHomeRcs.getUnlockPreFix()}$UNLOCK${xIsFeaturedValue()}_$AGENT_PROPOSAL${
        isMyHomeRcs.getUnlockAgentProposalSubFix(
            positionOfProposal
        )
    }:$CONTINUE_TO_PROPOSAL"
}
