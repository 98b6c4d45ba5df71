/*
 * Renders the agent profile section from a view model's UI state. It sends Initialize from inside
 * OneTimeEffect, collects uiState with lifecycle awareness, and picks what to draw for each state.
 * When content is shown, the experience is post-connected and an agent is present, the card's
 * phone click becomes a DialPhone event carrying the property info. The view model can then expose
 * a dial intent in the state. The private content function starts that activity and reports
 * ResetFromDialingPhone back.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.AgentProfileUiEvent
import com.obdato.functional.agent.presentation.model.states.AgentProfileUiState
import com.obdato.functional.agent.presentation.ui.screen.AgentProfileErrorPane
import com.obdato.functional.agent.presentation.vm.AgentProfileSectionViewModel

@Composable
fun AgentProfileSectionContainer(
    propertyInfo: RmnPropertyInfo,
    model: AgentProfileSectionViewModel = viewModel()
) {
    OneTimeEffect {
        model.onEvent(AgentProfileUiEvent.Initialize)
    }

    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Binding the state to a local val lets each branch smart-cast to its subtype, which a
    // delegated property does not allow. Idle, Loading and any unlisted state draw nothing, and
    // only Error shows the error pane.
    when (val state = uiState) {
        is AgentProfileUiState.Idle -> Unit
        is AgentProfileUiState.Loading -> Unit
        is AgentProfileUiState.DisplayingContent -> {
            AgentProfileSectionContent(state, model, propertyInfo, context)
        }
        is AgentProfileUiState.Error -> AgentProfileErrorPane()
        else -> Unit
    }
}

@Composable
private fun AgentProfileSectionContent(
    content: AgentProfileUiState.DisplayingContent,
    model: AgentProfileSectionViewModel,
    propertyInfo: RmnPropertyInfo,
    context: Context = LocalContext.current
) {
    // The card appears only when postConnected is true and agent is non-null. The dial intent
    // below is handled in either case.
    if (content.rmnExperience.postConnected) {
        content.agent?.let { agent ->
            AgentProfileSectionContent(
                agent = agent,
                onEvent = model::onEvent,
                showConnectAgentForm = content.showConnectAgentForm,
                onPhoneClick = {
                    model.onEvent(AgentProfileUiEvent.DialPhone(propertyInfo))
                }
            )
        }
    }

    content.phoneDialIntent?.let { intent ->
        LaunchedEffect(intent) {
            context.startActivity(intent)
            model.onEvent(AgentProfileUiEvent.ResetFromDialingPhone)
        }
    }
}
