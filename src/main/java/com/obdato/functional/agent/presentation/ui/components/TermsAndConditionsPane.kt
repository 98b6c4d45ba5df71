/*
 * Shows the legal text held by LegalViewModel. When the state turns to DisplayingWebView, it opens
 * that URL in an external browser and sends Initialize again to return to the text. Idle draws
 * nothing.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.ldplib.utils.WebLink.openWebLinkInBrowser
import com.obdato.functional.agent.presentation.model.events.LegalUiEvent
import com.obdato.functional.agent.presentation.model.states.LegalUiState
import com.obdato.functional.agent.presentation.vm.LegalViewModel

@Composable
fun TermsAndConditionsPane(
    context: Context,
    model: LegalViewModel = viewModel()
) {
    // Sent from an effect, so Initialize is sent once when the pane enters composition rather
    // than on every recomposition.
    LaunchedEffect(model) {
        model.onEvent(LegalUiEvent.Initialize)
    }
    // Unlike collectAsStateWithLifecycle, this keeps collecting while the host is stopped, for as
    // long as the pane is composed.
    val uiStateValue by model.uiState.collectAsState()
    when (val uiState = uiStateValue) {
        is LegalUiState.DisplayingWebView -> {
            // Runs once per link tap, not on each recomposition; Initialize then brings the
            // legal text back.
            LaunchedEffect(uiState.url) {
                // The browser is opened before Initialize is sent, so the state leaves
                // DisplayingWebView only after the link has been handed off.
                openWebLinkInBrowser(context, uiState.url)
                model.onEvent(LegalUiEvent.Initialize)
            }
        }
        is LegalUiState.DisplayingLegalText -> {
            // The 24dp bottom padding adds space under the text inside the pane itself.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
            ) {
                RdcCaption1Text(
                    text = uiState.legalText,
                    modifier = Modifier.fillMaxWidth(),
                    tag = "invite_legal_text"
                )
            }
        }
        is LegalUiState.Idle -> {}
    }
}
