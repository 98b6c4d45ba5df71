/*
 * Sends the page context for the sale search results page to the Activity-shared RealAnswers view
 * model each time a new non-null payload arrives, and draws no UI.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

/**
 * Sends the SRP page context to the Activity-scoped [com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel]
 * whenever [payload] changes; renders nothing itself.
 */
@Composable
fun RealAnswersSrpOverlay(payload: SrpPayload?) {
    // This is the same view model instance as every other caller in the hosting Activity, so the
    // context it receives is shared with them.
    val vm = activityScopedRealAnswersViewModel()

    LaunchedEffect(payload) {
        // A null payload sends nothing, but the effect still restarts and sends once the payload
        // becomes non-null.
        if (payload != null) {
            vm.onEvent(
                RealAnswersUiEvent.SetPageContext(
                    pageName = RealAnswersPageName.SaleSrp,
                    payload = payload,
                ),
            )
        }
    }
}
