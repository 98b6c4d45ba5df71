package com.belvelix.myhome.domain.interrnal.mapper

import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileUiModel
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

class UpnestAutomatchAgentsQueryDomainMapperImpl : UpnestAutomatchAgentsQueryDomainMapper {

    override fun toAgentProfileOnPdp(
        query: UpnestAutomatchAgentsQuery.Upnest_automatch_agents,
        addressLine: String?,
        isBuiltByPdp: Boolean,
        isRpsBadgingEnabled: Boolean
    ):
            AgentProfileOnPdpModel {


        // A null realtor list becomes empty, giving no profiles, count 0 and paid false.
        val realtors = (query.realtors?.toList() ?: emptyList())
        // Team status depends only on the team brokerage name. Null or empty means not a team, and
        // every profile gets the same flag.
        val isRealtorTeam =
            !query
                .team_brokerage_name
                .isNullOrEmpty()

        // Only the first three realtors are used, and count and paid are computed over the same
        // three. Five realtors give count 3, and a paid fourth realtor leaves paid false. Missing
        // text becomes "", missing experience becomes 1, and isRps requires both the badging flag
        // and the agent flag.
        return AgentProfileOnPdpModel(
            null,
            profiles = realtors
                .take(n = 3)
                .map { realtor ->
                    AgentProfileUiModel(
                        id = "${realtor.realtor_id}",
                        name = realtor.name ?: "",
                        avatarUrl = realtor.avatar_url ?: "",
                        realtor.paid ?: false,
                        brokerageName = realtor.brokerage_name ?: "",
                        licenseNumber = realtor.license_number ?: "",
                        soldCount = realtor.sold_count ?: 0,
                        isTeam = isRealtorTeam,
                        years_of_experiences = realtor.years_experience ?: 1,
                        isRps = isRpsBadgingEnabled.and(realtor.is_rps_agent ?: false)
                    )
                },
            count = realtors.take(n = 3).size,
            paid = realtors.take(n = 3).any { it.paid ?: false },
            teamId = query.team_id,
            teamBrokerageName = query.team_brokerage_name,
            teamName = query.team_name,
            isTeam = isRealtorTeam,
            isQualified = query.is_qualified,
            logo = query.team_logo,
            addressLine,
            isBuiltByPDP = isBuiltByPdp,
            eligibleEstimate = query.eligible_estimate
        )
    }
}
