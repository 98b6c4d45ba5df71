/*
 * Fetches automatch agents for a visitor and session. When the response marks them qualified, it
 * maps them into an agent-profile model built with the suggested location's formatted address and
 * the badging flag; otherwise it returns a failure. Both outcomes carry the suggested location
 * back to the caller.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.myhome.domain.model.RCSAgentProfilesState
import com.belvelix.myhome.domain.usecase.GetRCSAgentProfilesUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetRpsBadgingFeatureFlagUseCase
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import javax.inject.Inject

internal class GetRCSAgentProfilesUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val upnestAutomatchAgentsQueryMapper: UpnestAutomatchAgentsQueryDomainMapper,
    private val rpsBadgingFeatureFlagUseCase: GetRpsBadgingFeatureFlagUseCase
) : GetRCSAgentProfilesUseCase {

    override suspend fun fetchAgentProfiles(
        suggestedLocation: LocationSuggestion,
        sessionId: String,
        visitorId: String
    ): RCSAgentProfilesState {

        // getOrNull turns a failed Result into null, so a fetch error ends in the same Failure as
        // an unqualified response instead of being thrown.
        val upnestResponse = listingDetailRepository
            .getUpnestAutomatchAgents(visitorId, sessionId)
            .getOrNull()

        val upnestAgentDomain = upnestResponse?.upnest_automatch_agents

        // The == true check treats a null response, a null agents field or a null is_qualified
        // flag as not qualified.
        return if (upnestAgentDomain?.is_qualified == true) {

            // isBuiltByPdp is fixed to false on this path, and the badging flag use case is
            // invoked again on every qualified call.
            val domainAgentProfile = upnestAutomatchAgentsQueryMapper.toAgentProfileOnPdp(
                query = upnestAgentDomain,
                addressLine = ListingViewUtil.formatAddress(
                    suggestedLocation.line,
                    suggestedLocation.city,
                    suggestedLocation.stateCode,
                    suggestedLocation.postalCode
                ),
                isBuiltByPdp = false,
                isRpsBadgingEnabled = rpsBadgingFeatureFlagUseCase.invoke()
            )
            RCSAgentProfilesState.Success(
                agentProfileOnPdpModel = domainAgentProfile,
                suggestedLocation = suggestedLocation
            )

        } else {
            RCSAgentProfilesState.Failure(
                suggestedLocation = suggestedLocation
            )
        }
    }
}
