/*
 * Result of loading agent profiles for a location. Both outcomes keep the suggested location, so
 * callers still have it when Failure returns no profile model.
 */
package com.belvelix.myhome.domain.model

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class RCSAgentProfilesState {

    data class Success(
        val agentProfileOnPdpModel: AgentProfileOnPdpModel,
        val suggestedLocation: LocationSuggestion
    ) : RCSAgentProfilesState()

    data class Failure(
        val suggestedLocation: LocationSuggestion
    ) : RCSAgentProfilesState()
}
