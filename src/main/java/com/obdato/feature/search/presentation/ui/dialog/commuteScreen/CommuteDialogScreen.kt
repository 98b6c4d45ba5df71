/*
 * Renders the commute search dialog as a stateless screen: the caller owns the query text, commute
 * options and prediction state, and this composable only lays them out and forwards user actions.
 * Typed text leaves through the top bar as an OnPerformAutoCompleteSearch event, while back,
 * microphone and search-button taps go to their own callbacks. The body, CommuteDialogContent,
 * receives the same uiEvents sink and the showCommuteOptions flag, so the top bar and the body
 * report through one event channel.
 */
package com.obdato.feature.search.presentation.ui.dialog.commuteScreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.CommuteUiEvents
import com.obdato.feature.search.presentation.model.states.SearchLocationPredictionsContainerState
import com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen.SearchLocationAutoCompleteTopAppBar

@Composable
fun CommuteDialogScreen(
    searchText: String = "",
    commuteOptions: List<CommuteModel> = listOf(),
    searchLocationPredictionState: SearchLocationPredictionsContainerState,
    uiEvents: (CommuteUiEvents) -> Unit,
    onMicrophoneClicked: () -> Unit,
    onSearchButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    showCommuteOptions: Boolean = true
) {
    // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars, and the
    // paddingValues applied to the content reserve room for the top bar so the body is not drawn
    // beneath it.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        topBar = {
            SearchLocationAutoCompleteTopAppBar(
                searchText = searchText,
                placeholder = R.string.commute_search_hint,
                onBackButtonClicked = onBackButtonClicked,
                onPerformAutoCompleteSearch = { uiEvents(CommuteUiEvents.OnPerformAutoCompleteSearch(it)) },
                onMicrophoneClicked = onMicrophoneClicked,
                onKeyboardSearchClicked = {}
            )
        }
    ) { paddingValues ->
        CommuteDialogContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            commuteOptions = commuteOptions,
            searchLocationPredictionState = searchLocationPredictionState,
            onSearchButtonClicked = onSearchButtonClicked,
            uiEvents = { uiEvents(it) },
            showCommuteOptions = showCommuteOptions
        )
    }
}
