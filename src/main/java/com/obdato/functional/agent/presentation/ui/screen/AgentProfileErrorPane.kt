/*
 * Drives the agent-profile error screen without drawing anything itself. It collects the view
 * model's state and sends one Initialize event. States that carry an intent become either a plain
 * activity start or a for-result launch, and that launch's result flows back to the view model as
 * an event.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.events.AgentProfileErrorUiEvents
import com.obdato.functional.agent.presentation.model.states.AgentProfileErrorUiState
import com.obdato.functional.agent.presentation.vm.AgentProfileErrorViewModel

/**
 * The default resultLauncher can use model because default parameters are evaluated in order, so
 * model is already bound.
 */
@Composable
fun AgentProfileErrorPane(
    model: AgentProfileErrorViewModel = viewModel(),
    context: Context = LocalContext.current,
    resultLauncher: ActivityResultLauncher<Intent> = resultLauncher(
        onResult = {
            model.onEvent(it)
        },
    ),
) {
    // Collection pauses while the lifecycle is below started, so the effects below do not react
    // while the screen is stopped.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    OneTimeEffect {
        model.onEvent(AgentProfileErrorUiEvents.Initialize)
    }
    when (val state = uiState) {
        is AgentProfileErrorUiState.ReturnToSearch -> {
            // Keyed on the intent, so recompositions with the same intent do not start the
            // activity again, while a new intent restarts the effect.
            LaunchedEffect(state.intent) {
                context.startActivity(state.intent)
            }
        }

        is AgentProfileErrorUiState.DisplayingContent -> {
            // Same keying as above: each distinct intent is launched once while this state stays
            // in composition.
            LaunchedEffect(state.intent) {
                resultLauncher.launch(state.intent)
            }
        }

        else -> {}
    }
}

/**
 * The launcher is remembered across recompositions, and each result is wrapped in
 * HandleActivityResult so it reaches the view model through its single onEvent entry.
 */
@Composable
private fun resultLauncher(onResult: (AgentProfileErrorUiEvents) -> Unit) = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
    onResult(AgentProfileErrorUiEvents.HandleActivityResult(result))
}
