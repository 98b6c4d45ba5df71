package com.belvelix.myhome.domain.interrnal.mapper

import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileUiModel
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import javax.inject.Inject

class UpnestAutomatchAgentsQueryDomainMapperImpl @Inject constructor() : UpnestAutomatchAgentsQueryDomainMapper {

    override fun toAgentProfileOnPdp(
        query: UpnestAutomatchAgentsQuery.Upnest_automatch_agents,
        addressLine: String?,
        isBuiltByPdp: Boolean,
        isRpsBadgingEnabled: Boolean
    ):
            AgentProfileOnPdpModel {


        // A null realtor list becomes empty, giving no profiles, count 0 and no featured agent.
        val realtors = (query.realtors?.toList() ?: emptyList())
        // Team status depends only on the team brokerage name. Null or empty means not a team, and
        // every profile gets the same flag.
        val isRealtorTeam =
            !query
                .team_brokerage_name
                .isNullOrEmpty()

        // Only the first three realtors are used, and count and featured count are computed over the
        // same three. Five realtors give count 3, and a paid fourth realtor is not counted. Missing
        // text becomes "", missing experience becomes 1, and isRps requires both the badging flag
        // and the agent flag.
        return AgentProfileOnPdpModel(
            null,
            agents = realtors
                .take(n = 3)
                .map { realtor ->
                    AgentProfileUiModel(
                        agentId = "${realtor.realtor_id}",
                        agentName = realtor.name ?: "",
                        agentPhotoUrl = realtor.avatar_url ?: "",
                        realtor.paid ?: false,
                        brokerName = realtor.brokerage_name ?: "",
                        license = realtor.license_number ?: "",
                        homesSoldNearby = realtor.sold_count ?: 0,
                        shouldIncludeLtkBranding = isRealtorTeam,
                        yearOfExperience = realtor.years_experience ?: 1,
                        isRpsBadging = isRpsBadgingEnabled.and(realtor.is_rps_agent ?: false)
                    )
                },
            numOfAgents = realtors.take(n = 3).size,
            numOfFeaturedAgent = realtors.take(n = 3).count { it.paid ?: false },
            ltkTeamId = query.team_id,
            ltkTeamName = query.team_brokerage_name,
            teamName = query.team_name,
            shouldIncludeLtkBranding = isRealtorTeam,
            upnestElegible = query.is_qualified,
            ltkTeamLogo = query.team_logo,
            addressLine = addressLine,
            isBuiltByPdp = isBuiltByPdp,
            eligibleEstimate = query.eligible_estimate
        )
    }
}
