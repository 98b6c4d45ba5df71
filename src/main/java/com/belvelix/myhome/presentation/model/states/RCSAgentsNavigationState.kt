/*
 * Navigation commands for the selling-agents flow: show agents, dismiss them or earlier dialogs,
 * open the lead form with what it needs, or go to home-claim confirmation.
 */
package com.belvelix.myhome.presentation.model.states

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.myhome.presentation.model.ModularLeadFormParamsModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.settings.IUserStore

sealed class RCSAgentsNavigationState {
    data object SellingAgents: RCSAgentsNavigationState()

    data object DismissPastFragmentDialogs: RCSAgentsNavigationState()

    /**
     * As a data class, equality also runs over the user store and saved listings manager, not only
     * the form parameters.
     */
    data class ModularLeadForm(
        val userStore: IUserStore,
        val savedListingsManager: SavedListingsManager,
        val modularLeadFormParamsModel: ModularLeadFormParamsModel
    ): RCSAgentsNavigationState()


    /**
     * The source defaults to "cancel_pressed" when none is given.
     */
    data class DismissSellingAgents(val source: String = "cancel_pressed") : RCSAgentsNavigationState()

    data class ClaimHomeConfirmation(val suggestedLocation: LocationSuggestion): RCSAgentsNavigationState()
}
