package com.obdato.feature.search.presentation.ui.dialog.commuteScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.CommuteUiEvents
import com.obdato.feature.search.presentation.model.states.SearchLocationPredictionsContainerState
import com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen.SearchLocationAutoCompleteContentTab
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction

/**
 * Content of the commute dialog.
 * @param modifier Modifier to be applied to the UI container
 * @param searchLocationPredictionState Represents the states for the UI
 * @param onSearchButtonClicked Callback invoked when the search button is clicked
 * @param uiEvents Callback to emit UI events
 * @param commuteOptions List of commute options available
 * @param showCommuteOptions Whether the commute options are shown while no predictions are loaded
 */

@Composable
internal fun CommuteDialogContent(
    modifier: Modifier,
    commuteOptions: List<CommuteModel> = emptyList(),
    searchLocationPredictionState: SearchLocationPredictionsContainerState,
    onSearchButtonClicked: () -> Unit,
    uiEvents: (CommuteUiEvents) -> Unit,
    showCommuteOptions: Boolean = true
) {
    // The context is captured here because the error Toast below needs it.
    val context = LocalContext.current
    Column(modifier = modifier) {
        // The current-location row stays above the results whatever state the predictions are in.
        SearchLocationAutoCompleteContentTab(
            modifier = Modifier.padding(horizontal = 20.dp),
            iconRes = R.drawable.r,
            titleRes = R.string.U3,
            onClick = { uiEvents.invoke(CommuteUiEvents.OnCurrentLocationClicked) },
        )

        when (val predictionState = searchLocationPredictionState) {
            is SearchLocationPredictionsContainerState.Init -> {
                // When commute options are turned off, the Init state shows nothing under the
                // search field.
                if (showCommuteOptions) {
                    // In the Init state the commute options are shown. Their search button uses
                    // the caller's onSearchButtonClicked.
                    CommuteScreenComponent(
                        modifier = Modifier.fillMaxWidth(),
                        commuteOptions = commuteOptions,
                        onCommuteSelected = { uiEvents.invoke(CommuteUiEvents.OnCommuteOptionSelected(it)) },
                        onButtonClicked = onSearchButtonClicked
                    )
                }
            }

            is SearchLocationPredictionsContainerState.Success -> {
                // The Success state shows the list of predictions. Tapping one sends
                // OnLocationSelected with that prediction.
                SearchLocationPredictionListComponent(
                    modifier = Modifier.fillMaxWidth(),
                    predictions = predictionState.predictions,
                    onPredictionClick = { prediction: AutoCompletePrediction ->
                        uiEvents.invoke(
                            CommuteUiEvents.OnLocationSelected(prediction)
                        )
                    }
                )
            }

            is SearchLocationPredictionsContainerState.Error -> {
                val errorMessage = stringResource(id = R.string.K1)
                LaunchedEffect(predictionState) {
                    Toast.makeText(
                        context,
                        errorMessage,
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
