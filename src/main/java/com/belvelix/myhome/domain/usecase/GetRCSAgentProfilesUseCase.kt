package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.RCSAgentProfilesState
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

interface GetRCSAgentProfilesUseCase {
    /**
     * Suspends while fetching profiles for the location; a failed fetch comes back as Failure.
     */
    suspend fun fetchAgentProfiles(
        suggestedLocation: LocationSuggestion,
        sessionId: String,
        visitorId: String
    ): RCSAgentProfilesState
}
