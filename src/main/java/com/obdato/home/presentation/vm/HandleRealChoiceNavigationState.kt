/*
 * Routes a RealChoiceNavigationState. The RCS agents case is emitted directly as a launcher event
 * that carries the state.
 */
package com.obdato.home.presentation.vm

import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.obdato.home.presentation.model.MyHomeLauncherEvent

internal suspend fun HomeViewModel.handleRealChoiceNavigationState(state: RealChoiceNavigationState) {
    when (state) {
        is RealChoiceNavigationState.NavigateRCSAgentsScreen -> {
            myHomeLauncherEvents.emit(MyHomeLauncherEvent.LaunchRCSAgentsScreen(state))
        }

        is RealChoiceNavigationState.NavigateClaimHomeConfirmationScreen -> {
            // The claim-home case is passed to emitClaimHomeConfirmationScreen instead of being
            // emitted here.
            emitClaimHomeConfirmationScreen(state)
        }
    }
}
