/*
 * Contract for building a PDP agent-profile model from automatch query data, an address line and
 * two flags.
 */
package com.belvelix.myhome.domain.mapper

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

interface UpnestAutomatchAgentsQueryDomainMapper {
    fun toAgentProfileOnPdp(query: UpnestAutomatchAgentsQuery.Upnest_automatch_agents, addressLine: String?, isBuiltByPdp: Boolean, isRpsBadgingEnabled: Boolean): AgentProfileOnPdpModel
}
