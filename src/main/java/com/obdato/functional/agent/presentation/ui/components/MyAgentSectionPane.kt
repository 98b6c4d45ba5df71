/*
 * Renders the agent section from the view model's UI state: it asks the view model to initialize,
 * then collects its state and picks the content for each case. A content state without an agent
 * profile falls back to the error content. The detail state opens a full-screen dialog; dismissing
 * it or the remove pane's callback sends HideAgentDetail, and the view model decides the next
 * state.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.agent.presentation.model.events.MyAgentSectionUiEvent
import com.obdato.functional.agent.presentation.model.states.MyAgentSectionUiState
import com.obdato.functional.agent.presentation.ui.screen.RemoveAgentPane
import com.obdato.functional.agent.presentation.vm.MyAgentSectionViewModel

/**
 * Both exit paths send the same HideAgentDetail event, so the dialog stays open until the view
 * model leaves the detail state.
 */
@Composable
private fun HandleAgentDetail(onEvent: (MyAgentSectionUiEvent) -> Unit) {
    FullScreenDialog(
        onDismissRequest = { onEvent(MyAgentSectionUiEvent.HideAgentDetail) },
        content = {
            Column(modifier = Modifier.background(White)) { RemoveAgentPane { onEvent(MyAgentSectionUiEvent.HideAgentDetail) } }
        })
}

@Composable
fun MyAgentSectionPane(viewModel: MyAgentSectionViewModel = viewModel()) {
    // Wrapped in OneTimeEffect instead of being called directly, where it would fire on every
    // recomposition.
    OneTimeEffect { viewModel.onEvent(MyAgentSectionUiEvent.Initialize) }
    // Collection pauses while the lifecycle is below STARTED; reading value here recomposes the
    // pane on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Idle draws nothing.
    when (uiState) {
        is MyAgentSectionUiState.Idle -> {}
        is MyAgentSectionUiState.Error -> renderErrorContent()
        is MyAgentSectionUiState.Loading -> renderLoadingContent()
        is MyAgentSectionUiState.DisplayingContent -> uiState.agentProfile?.let { agentProfile ->
            renderAgentSection(
                agentProfile = agentProfile,
                showAgentDetail = {
                    viewModel.onEvent(MyAgentSectionUiEvent.ShowAgentDetail)
                })
        } ?: renderErrorContent()
        is MyAgentSectionUiState.DisplayingAgentDetail -> HandleAgentDetail { viewModel.onEvent(it) }
    }
}
