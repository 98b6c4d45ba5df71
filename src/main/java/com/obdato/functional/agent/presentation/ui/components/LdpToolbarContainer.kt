/*
 * Hosts the toolbar for one property by reading UI state from LdpToolbarViewModel and sending it
 * an Initialize event that carries the property index, status and info. While content is shown
 * with an agent profile, the avatar toolbar appears, and any pending intent in the state is
 * started through an activity-result launcher, after which ClearIntent is sent back. An error
 * state shows the error pane, and any other state renders nothing.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.LdpToolbarEvents
import com.obdato.functional.agent.presentation.model.states.LdpToolbarState
import com.obdato.functional.agent.presentation.ui.screen.AgentProfileErrorPane
import com.obdato.functional.agent.presentation.vm.LdpToolbarViewModel

@Composable
fun LdpToolbarContainer(
    model: LdpToolbarViewModel = viewModel(),
    propertyStatus: PropertyStatus,
    propertyIndex: PropertyIndex,
    propertyInfo: RmnPropertyInfo
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
    // updates are not gathered while the screen is not visible.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keying remember on the model keeps one handler instance across recompositions and rebuilds
    // it only when a different view model is passed.
    val eventHandler = remember(model) { { event: LdpToolbarEvents -> model.onEvent(event) } }
    val launcher = rememberLoginResultLauncher()

    OneTimeEffect {
        eventHandler(
            LdpToolbarEvents.Initialize(
                propertyIndex = propertyIndex,
                propertyStatus = propertyStatus,
                propertyInfo = propertyInfo
            )
        )
    }

    when (val uiState = state) {
        is LdpToolbarState.DisplayingContent -> {
            // When agentProfile is null nothing is drawn, and a pending intent is not launched
            // either, because the effect sits inside this block.
            uiState.agentProfile?.let {
                LdpToolbar(avatar = it.avatar)

                // Keyed on the intent, this effect restarts whenever a new intent arrives, and
                // sending ClearIntent right after launching lets the view model reset it.
                LaunchedEffect(uiState.intent) {
                    uiState.intent?.let {
                        launcher.launch(uiState.intent)
                        eventHandler(LdpToolbarEvents.ClearIntent)
                    }
                }
            }
        }

        is LdpToolbarState.Error -> {
            AgentProfileErrorPane()
        }

        else -> {

        }
    }
}

/**
 * The result callback is empty, so whatever the started activity returns is ignored.
 */
@Composable
private fun rememberLoginResultLauncher() =
    rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
