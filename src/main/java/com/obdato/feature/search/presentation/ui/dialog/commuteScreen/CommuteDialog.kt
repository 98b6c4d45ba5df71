/*
 * Runs the commute search inside a full-screen dialog backed by CommuteViewModel. Screen actions
 * and speech results go to the view model as CommuteUiEvents, and the screen is drawn from the
 * view model's uiState. The view model's one-off events come back through a collector that either
 * hands the finished CommuteSearch to the caller, shows an error toast, or asks for the filter
 * again. The search button never calls onSearchButtonClicked directly; the result reaches the
 * caller only as an event.
 */
package com.obdato.feature.search.presentation.ui.dialog.commuteScreen

import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor.common.ui.components.dialog.FullScreenDialog
import com.belvelix.realtor.common.ui.components.speech.RememberSpeechToTextLauncher
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.CommuteEvents
import com.obdato.feature.search.presentation.model.events.CommuteUiEvents
import com.obdato.feature.search.presentation.vm.CommuteViewModel
import com.obdato.functional.search_business.domain.model.CommuteSearch

/**
 * Full-screen commute search dialog. The finished commute search goes to the caller through
 * onSearchButtonClicked.
 */
@Composable
fun CommuteDialog(
    onSearchButtonClicked: (CommuteSearch) -> Unit,
    onDismissRequest: () -> Unit,
    showCommuteOptions: Boolean = true
) {
    val context = LocalContext.current
    val viewModel = viewModel<CommuteViewModel>()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val error_message = stringResource(R.string.J1)
    val initText = stringResource(R.string.H4)

    // Recognized speech starts an autocomplete search, just as typed text would.
    val microPhoneLauncher = RememberSpeechToTextLauncher { text ->
        viewModel.onUiEvent(CommuteUiEvents.OnPerformAutoCompleteSearch(text))
    }

    // The Unit key starts collection once per composition, so the collector keeps the first
    // onSearchButtonClicked and showCommuteOptions it captured, even if later recompositions pass
    // new ones.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is CommuteEvents.OnSearchButtonClicked -> onSearchButtonClicked.invoke(event.commuteSearch)
                is CommuteEvents.OnSearchCommuteError -> {
                    Toast.makeText(context, error_message, Toast.LENGTH_SHORT).show()
                }
                CommuteEvents.BuildCommuteFilter -> {
                    // With the options hidden, this event is sent back as a BuildCommuteFilter UI
                    // event; with them shown, it is ignored here.
                    if(!showCommuteOptions) {
                        viewModel.onUiEvent(CommuteUiEvents.BuildCommuteFilter)
                    }
                }
            }
        }
    }

    FullScreenDialog(
        onDismissRequest = onDismissRequest
    ) {
        // The search button only asks the view model to build the filter; the finished
        // CommuteSearch returns later through the events collector.
        CommuteDialogScreen(
            searchText = uiState.value.searchAutoCompleteText,
            commuteOptions = uiState.value.commuteOptions,
            searchLocationPredictionState = uiState.value.searchLocationPredictionState,
            uiEvents = { viewModel.onUiEvent(it) },
            onMicrophoneClicked = {
                microPhoneLauncher.invoke(initText)
            },
            onSearchButtonClicked = { viewModel.onUiEvent(CommuteUiEvents.BuildCommuteFilter) },
            onBackButtonClicked = onDismissRequest,
            showCommuteOptions = showCommuteOptions
        )
    }
}
