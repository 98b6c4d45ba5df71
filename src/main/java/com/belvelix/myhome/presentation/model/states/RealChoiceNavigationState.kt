/*
 * Navigation targets from a real-choice step: the agents screen, which takes an agent profile and
 * a suggested location, or claim confirmation, which takes the location alone.
 */
package com.belvelix.myhome.presentation.model.states

import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class RealChoiceNavigationState {
    data class NavigateRCSAgentsScreen(
        val agentProfileOnPdpModel: AgentProfileOnPdpModel,
        val suggestedLocation: LocationSuggestion
    ): RealChoiceNavigationState()

    data class NavigateClaimHomeConfirmationScreen(
        val suggestedLocation: LocationSuggestion
    ): RealChoiceNavigationState()
}
