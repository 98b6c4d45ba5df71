/*
 * Binds a view model to RmnWebViewPane: it sends one starting event, then collects the raw state
 * and the nullable ShowingContent state, both lifecycle-aware, and passes them to the pane with
 * the model's event handler.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.model.states.RmnWebViewState
import com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel

@Composable
fun RmnWebViewWrapper(
    model: RmnWebViewViewModel = viewModel(),
    initialEvent: RmnWebViewEvent,
) {
    // Keyed on Unit, so this runs once when the wrapper enters composition; a later change to
    // initialEvent is not sent again.
    LaunchedEffect(Unit) {
        model.onEvent(initialEvent)
    }
    val rawPaneState: RmnWebViewState by model.state.collectAsStateWithLifecycle()
    // Null whenever contentState holds no content; the pane gets it separately from the raw state.
    val showingContentState: RmnWebViewState.ShowingContent? by model.contentState.collectAsStateWithLifecycle()

    RmnWebViewPane(
        state         = rawPaneState,
        onEvent       = model::onEvent,
        content       = showingContentState,
    )
}
