package com.belvelix.myhome.domain.interrnal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.myhome.domain.model.RCSAgentProfilesState
import com.belvelix.myhome.domain.usecase.GetRCSAgentProfilesUseCase
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil

internal class GetRCSAgentProfilesUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository,
    private val upnestAutomatchAgentsQueryMapper: UpnestAutomatchAgentsQueryDomainMapper
) : GetRCSAgentProfilesUseCase {

    override suspend fun fetchAgentProfiles(
        suggestedLocation: LocationSuggestion,
        sessionId: String,
        visitorId: String
    ): RCSAgentProfilesState {

        // getOrNull turns a failed fetch into null, so fetch errors end in Failure instead of
        // throwing.
        val upnestResponse = listingDetailRepository
            .fetchUpnestAutomatchAgents(visitorId, sessionId)
            .getOrNull()

        val upnestAgentDomain = upnestResponse?.upnest_automatch_agents

        // Only is_qualified == true yields Success; a null response, a null agent or a null/false
        // flag all give Failure.
        return if (upnestAgentDomain?.is_qualified == true) {

            val domainAgentProfile = upnestAutomatchAgentsQueryMapper.toAgentProfileOnPdp(
                domainAgent = upnestAgentDomain,
                locationDisplayString = ListingViewUtil.formatFullAddress(
                    suggestedLocation.line,
                    suggestedLocation.city,
                    suggestedLocation.stateCode,
                    suggestedLocation.postalCode
                ),
                isNudgeShown = false,
                shouldShowDefaultLocation = false
            )
            RCSAgentProfilesState.Success(
                agentProfileOnPdpModel = domainAgentProfile,
                suggestedLocation = suggestedLocation
            )

        } else {
            // Failure still carries suggestedLocation, so callers keep the location on either
            // outcome.
            RCSAgentProfilesState.Failure(
                suggestedLocation = suggestedLocation
            )
        }
    }
}
