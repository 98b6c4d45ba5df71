package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.obdato.component.realanswers.domain.model.LdpPayload
import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

/**
 * Pushes the given [LdpPayload] to the RealAnswers view model as the sale LDP page
 * context and shows the RealAnswers overlay while the state allows it.
 */
@Composable
fun RealAnswersLdpOverlay(ldpPayload: LdpPayload?) {
    val viewModel = activityScopedRealAnswersViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Re-runs whenever the payload changes; a null payload sends nothing, so the previously set
    // page context stays in place.
    LaunchedEffect(ldpPayload) {
        if (ldpPayload != null) {
            viewModel.onEvent(RealAnswersUiEvent.SetPageContext(RealAnswersPageName.SaleLdp, ldpPayload))
        }
    }

    // The overlay is hidden whenever there is no payload, even if the state marks it visible.
    if (state.isEnabled && ldpPayload != null) {
        RealAnswersOverlay(state, viewModel::onEvent)
    }
}
