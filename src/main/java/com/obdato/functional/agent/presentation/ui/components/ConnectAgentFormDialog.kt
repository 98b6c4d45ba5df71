/*
 * Shows the DisplayingContent state in a full-screen dialog and sends every user action back as a
 * ConnectAgentUiEvent through onEvent. Field edits are forwarded unchanged, Decline sends Declined
 * and Accept sends ValidateAndSubmit. While isSubmitting is true, the fields are read-only and the
 * Accept button shows its loading state. The state alone decides what is drawn.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.obdato.functional.agent.presentation.model.events.ConnectAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.ConnectAgentUiState

/**
 * Full-screen dialog for the Connect Agent flow.
 *
 * Structure (top to bottom inside the dialog):
 * - [AgentProfileSection] (read-only)
 * - [ConnectAgentFormFields] (user inputs) — scrollable
 * - [ConnectAgentActionButtons] (Decline + Accept) — sticky at bottom
 *
 * @param uiState State to display.
 * @param onEvent Sink for user actions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConnectAgentFormDialog(
    uiState: ConnectAgentUiState.DisplayingContent,
    onEvent: (ConnectAgentUiEvent) -> Unit,
) {
    // The dismiss callback is empty, so a dismiss request sends no event. Only the Decline and
    // Accept events lead out of this screen.
    FullScreenDialog(
        onDismissRequest = { },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .background(Color.White)
                .semantics {
                    // Exposes testTag values such as invite_accept_button as resource ids, so UI
                    // Automator tests can find the buttons.
                    testTagsAsResourceId = true
                },
        ) {
            // weight(1f) gives the list only the height left after the button bar is measured. The
            // list scrolls inside that space while the buttons stay fixed at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // When agent is null this item stays an empty box, and the form still
                            // shows.
                            uiState.agent?.let { agent ->
                                AgentProfileSection(agent, false)
                            }
                        }
                    }
                }

                item {
                    // Read-only follows isSubmitting, so inputs are locked while a submission is
                    // in progress. Each update event goes to onEvent unchanged.
                    ConnectAgentFormFields(
                        fields = uiState.formFields,
                        isReadOnly = uiState.isSubmitting,
                        onFieldUpdate = { onEvent(it) },
                    )
                }
            }

            // canSubmit() is re-evaluated on every recomposition, so the Accept button's enabled
            // state follows the current field values.
            ConnectAgentActionButtons(
                onDeclineClick = { onEvent(ConnectAgentUiEvent.Declined) },
                onSubmit = { onEvent(ConnectAgentUiEvent.ValidateAndSubmit) },
                canSubmit = uiState.canSubmit(),
                isSubmitting = uiState.isSubmitting,
            )
        }
    }
}
