package com.belvelix.myhome.domain.usecase

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

interface GetRCSAgentProfilesUseCase {
    /**
     * Suspends while fetching profiles for the location; the response may be null.
     */
    suspend fun fetchAgentProfiles(
        suggestedLocation: LocationSuggestion,
        sessionId: String,
        visitorId: String
    ): AgentLatestProfileResponse?
}
