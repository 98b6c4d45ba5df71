/*
 * Shows the my-home section from the ui state of MyHomeSectionViewModel. It sends Initialize
 * through OneTimeEffect, and again on every hub landing event from the optional search model. It
 * then reads the state with lifecycle awareness and hands it to a renderer. Only the content state
 * draws anything, while the two navigate states call their navigation callback and then send
 * Initialize.
 */
package com.belvelix.myhome.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.myhome.presentation.model.states.MyHomeSectionUiState
import com.belvelix.myhome.presentation.ui.components.MyHomeSectionContent
import com.belvelix.myhome.presentation.vm.MyHomeSectionViewModel
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun MyHomeSection(
    model: MyHomeSectionViewModel = viewModel(),
    onAddressSearchRequested: (() -> Unit)? = null,
    searchModel: SearchActivityMyHomeViewModel? = null,
    onMyHomeScreenRequested: (String) -> Unit,
) {
    OneTimeEffect {
        model.initializeModel()
    }

    // Keyed on searchModel, so collection restarts when a different instance is passed and is
    // cancelled when the section leaves composition; with a null searchModel nothing is collected.
    LaunchedEffect(searchModel) {
        searchModel?.hubLandingEventsFlow
            ?.onEach { model.onEvent(MyHomeSectionUiEvent.Initialize) }
            ?.launchIn(this)
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
    // state emitted in the background is shown after the screen resumes.
    val state = extractUiState(model.uiState.collectAsStateWithLifecycle())

    MyHomeSectionRenderer(
        state = state,
        onEvent = model::onEvent,
        onAddressSearchRequested = onAddressSearchRequested,
        onMyHomeScreenRequested = onMyHomeScreenRequested,
    )
}

private fun MyHomeSectionViewModel.initializeModel() {
    onEvent(MyHomeSectionUiEvent.Initialize)
}

private fun extractUiState(state: State<MyHomeSectionUiState>): MyHomeSectionUiState {
    return state.value
}

@Composable
private fun MyHomeSectionRenderer(
    state: MyHomeSectionUiState,
    onEvent: (MyHomeSectionUiEvent) -> Unit,
    onAddressSearchRequested: (() -> Unit)?,
    onMyHomeScreenRequested: (String) -> Unit,
) {
    // Only DisplayingContent produces UI here, and Error, Idle, Loading and ClaimYourHome render
    // nothing.
    when (state) {
        is MyHomeSectionUiState.DisplayingContent ->
            MyHomeSectionContent(
                currentState = state,
                onEvent = onEvent,
            )

        is MyHomeSectionUiState.Error -> Unit

        is MyHomeSectionUiState.Idle -> Unit

        is MyHomeSectionUiState.Loading -> Unit

        is MyHomeSectionUiState.ClaimYourHome -> Unit

        is MyHomeSectionUiState.NavigateToAddressSearch -> {
            // Keyed on the state, so the side effect runs when an unequal state arrives rather
            // than on each recomposition of the same state.
            LaunchedEffect(state) {
                onAddressSearchRequested?.invoke()
                // Sent even when onAddressSearchRequested is null, so the model gets Initialize
                // with no navigation having happened.
                onEvent.invoke(MyHomeSectionUiEvent.Initialize)
            }
        }

        is MyHomeSectionUiState.NavigateToMyHome -> {
            // Same pattern as address search: hand the state's addressSlug to the caller, then
            // send Initialize.
            LaunchedEffect(state) {
                onMyHomeScreenRequested.invoke(state.addressSlug)
                onEvent.invoke(MyHomeSectionUiEvent.Initialize)
            }
        }
    }
}
