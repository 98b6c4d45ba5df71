/*
 * Renders the agent card as a heading followed by a body chosen from the view model's UI state:
 * placeholder space, a shimmer, the agent card or connect form, or a login launch. Events flow
 * back into the view model through its onEvent method. Initialize(false) is sent through
 * OneTimeEffect on entry, and a successful login result sends Initialize(true). The login launcher
 * is registered during composition so the ShowLoginScreen branch has something to launch.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.obdato.functional.agent.presentation.model.events.MyAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.MyAgentUiState
import com.obdato.functional.agent.presentation.vm.MyAgentViewModel
import com.obdato.functional.rdc_agent.R

@Composable
fun MyAgent(myAgentViewModel: MyAgentViewModel = viewModel(),
            onConnectClick: () -> Unit = {},
            context: Context = LocalContext.current) {

    OneTimeEffect {
        myAgentViewModel.onEvent(MyAgentUiEvent.Initialize(false))
    }
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // does not cause recomposition.
    val uiState = myAgentViewModel.uiState.collectAsStateWithLifecycle()
    val onEvent: (MyAgentUiEvent) -> Unit = myAgentViewModel::onEvent

    // Register an ActivityResultLauncher to launch the login screen if needed and re-fetch the user profile & agent assigned
    val loginLauncher = rememberLoginLauncher(uiState.value, onEvent)

    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .testTag("rmn_hub_my_agent_card_view")
            .semantics(mergeDescendants = false) {
                // The semantics block is not composable, so the string is read through Context
                // rather than stringResource.
                contentDescription = context.getString(R.string.my_agent_card_content_description)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RdcHeading2Text(
                text = stringResource(id = R.string.my_agent_card_title),
                testTag = "rmn_hub_my_agent_card_title"
            )
        }
        // Binding the state to a local val lets each branch smart-cast it and read its fields.
        when (val localUiState = uiState.value) {
            is MyAgentUiState.Idle -> {
                // Idle reserves the same 120dp as the Loading shimmer, so moving from Idle to
                // Loading keeps the layout height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                )
            }
            is MyAgentUiState.Loading -> {
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    shape = 16.dp
                )
            }
            is MyAgentUiState.DisplayingContent -> {
                // A null agentProfile draws no card in either branch, while the add-agent form
                // below depends only on showAddAgent.
                if (localUiState.isAgentConnected) {
                    // Back clicks on the post-connection card go to the caller's onConnectClick,
                    // not to the view model.
                    localUiState.agentProfile?.let { user ->
                        MyAgentCardPostConnection(
                            user,
                            onBackClick = onConnectClick
                        )
                    }
                } else {
                    localUiState.agentProfile?.let { user ->
                        MyAgentCard(user, myAgentViewModel::onEvent)
                    }
                    if (localUiState.showAddAgent) {
                        // Dismissal is sent as DismissAddAgent, and the form stays on screen until
                        // the view model emits a state with showAddAgent false.
                        ConnectAgentFormPane(
                            onBackClick = { myAgentViewModel.onEvent(MyAgentUiEvent.DismissAddAgent) })
                    }
                }
            }
            is MyAgentUiState.ShowLoginScreen -> {
                // Keying on the intent means a recomposition with the same intent does not launch
                // login again, while a new intent launches once more. A null intent launches
                // nothing.
                LaunchedEffect(key1 = localUiState.loginIntent) {
                    localUiState.loginIntent?.let {
                        loginLauncher.launch(it)
                    }
                }
            }
            is MyAgentUiState.Error -> {}
        }
    }
}

/**
 * Wraps the activity-result launcher. The callback acts only when the state it was given is
 * ShowLoginScreen and the result code is RESULT_OK, so any other code, such as a cancelled login,
 * is ignored.
 */
@Composable
private fun rememberLoginLauncher(
    uiState: MyAgentUiState,
    onEvent: (MyAgentUiEvent) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when (uiState) {
            is MyAgentUiState.ShowLoginScreen -> {
                when (activityResult.resultCode) {
                    Activity.RESULT_OK -> {
                        // Re-sends Initialize, this time with true, so the view model updates its
                        // state after the login activity returns.
                        onEvent(MyAgentUiEvent.Initialize(true))
                    }
                }
            }
            else -> {}
        }
    }
