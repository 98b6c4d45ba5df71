/*
 * Connects AgentHeaderViewModel to the UI by collecting its uiState with lifecycle awareness,
 * asking it to initialize with the given property info, and drawing by state. Loading draws
 * nothing and Error draws AgentProfileErrorPane. Content appears through AgentHeaderComponent only
 * when postConnected is true. The component's callback may open the phone dialer, then reports the
 * call to the model.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.AgentHeaderUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentHeaderUiState
import com.obdato.functional.agent.presentation.ui.screen.AgentProfileErrorPane
import com.obdato.functional.agent.presentation.vm.AgentHeaderViewModel

@Composable
fun AgentHeaderContainer(model: AgentHeaderViewModel = viewModel(), propertyInfo: RmnPropertyInfo) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Because the key is Unit, Initialize is sent once when this composable enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        model.onEvent(AgentHeaderUiEvents.Initialize(propertyInfo))
    }

    // The Idle branch sends Initialize straight from composition, so any recomposition that still
    // sees Idle sends it again.
    when (val state = uiState) {
        is AgentHeaderUiState.Idle -> model.onEvent(AgentHeaderUiEvents.Initialize(propertyInfo))
        is AgentHeaderUiState.Loading -> {}
        is AgentHeaderUiState.Error -> AgentProfileErrorPane()
        is AgentHeaderUiState.DisplayingContent -> {
            // When postConnected is false, the content state draws nothing.
            if (state.rmnExperience.postConnected) {
                AgentHeaderComponent(uiState = state
                ) { isAVM ->
                    if (isAVM)
                        // Only this dial step depends on isAVM. A null profile, a null phone
                        // number or an empty one skips it.
                        state.agentProfileData?.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNum ->
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
                            context.startActivity(intent)
                        }
                    // CallAgent is sent for both values of isAVM, after any dial intent has been
                    // started.
                    model.onEvent(AgentHeaderUiEvents.CallAgent(isAVM))
                }
            }
        }
    }
}
