/*
 * Reads query parameters from the hosting activity's intent data URI, hands them to the view model
 * in a single Initialize event, and then renders whatever UI state the view model emits. Loading
 * and unknown states draw nothing. Content states show the affiliation component, whose events go
 * back to the view model. Navigation states either start an Android intent or call navigateTo with
 * a result string.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.events.AgentAffiliationEvents
import com.obdato.functional.agent.presentation.model.states.AgentAffiliationStatusState
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import com.obdato.functional.agent.presentation.ui.components.AgentAffiliationStatusComponent
import com.obdato.functional.agent.presentation.vm.AgentAffiliationStatusViewModel

@Composable
fun AgentAffiliationStatusScreen(
    model: AgentAffiliationStatusViewModel = viewModel(),
    context: Context = LocalContext.current,
    navigateTo: (String) -> Unit = {},
) {

    val placeholderUiState = model.uiState.collectAsStateWithLifecycle().value

    // The cast requires this composable to be hosted directly by an Activity.
    val activity = context as Activity
    val intentData = activity.intent.data
    // Each lookup yields null when the intent has no data URI or the URI lacks that parameter.
    val intentStatusKey = intentData?.getQueryParameter("AGENT_AFFILIATION_STATUS")
    val intentErrorTypeKey = intentData?.getQueryParameter("INTENT_ERROR_TYPE_KEY")
    val intentAgentNameKey = intentData?.getQueryParameter("AGENT_NAME")

    OneTimeEffect {
        // A missing status falls back to Failed and a missing error type to NoRmnError, while the
        // agent name may stay null.
        model.onEvent(AgentAffiliationEvents.Initialize(
            intentStatusKey ?: AgentAffiliationStatus.Failed.name,
            intentErrorTypeKey ?: RmnErrorTypes.NoRmnError.name,
            intentAgentNameKey
        ))
    }

    when (val state = placeholderUiState) {
        AgentAffiliationStatusState.Loading -> {}
        is AgentAffiliationStatusState.DisplayingContent -> {
            AgentAffiliationStatusComponent(state) { event ->
                model.onEvent(event)
            }
        }

        is AgentAffiliationStatusState.Navigation -> {
            // Keyed on the state, so the navigation runs once per new Navigation value and is not
            // repeated on recomposition. A non-null intent takes precedence over the result
            // string.
            LaunchedEffect(state) {
                if (state.intent != null) {
                    activity.startActivity(state.intent)
                } else {
                    navigateTo(state.result)
                }
            }
        }

        else -> {}
    }
}
