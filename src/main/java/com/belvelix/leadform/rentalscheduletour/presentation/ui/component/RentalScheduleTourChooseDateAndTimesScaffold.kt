/*
 * Lays out the choose-date-and-times screen as a full-screen Material 3 scaffold, with a title bar
 * on top and the content composable in a vertically scrolling column below it. The same state,
 * actions and testTagBase pass unchanged to the content, and the title bar gets the close callback
 * and the tag base. Two previews render the screen in the loading-error and loading-success states
 * with default actions.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.belvelix.leadform.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions

@Composable
fun RentalScheduleTourChooseDateAndTimesScaffold(
    state: RentalScheduleTourScreenUiState,
    actions: RentalScheduleTourActions,
    testTagBase: String = ""
) {
    // The 20dp horizontal padding sits on the Scaffold itself, so it insets both the title bar and
    // the body.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalScheduleTourTitleBar(
                onCloseClick = actions.onCloseClick,
                testTagBase = testTagBase
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The scaffold paddings are applied before verticalScroll, so the scrolling area
            // starts below the title bar. Inside this column, a nested vertically scrolling lazy
            // list would get unbounded height.
            RentalScheduleTourChooseDateAndTimesContent(
                state = state,
                actions = actions,
                testTagBase = testTagBase
            )
        }
    }
}

@Preview
@Composable
private fun RentalScheduleTourChooseDateAndTimesToolbarAndContentErrorPreview() {
    RentalScheduleTourChooseDateAndTimesScaffold(
        state = RentalScheduleTourScreenUiState.LoadingError,
        actions = RentalScheduleTourActions()
    )
}

@Preview
@Composable
private fun RentalScheduleTourChooseDateAndTimesToolbarAndContentSuccessPreview() {
    // Uses the shared date-and-times mock so the success layout renders without a data source.
    RentalScheduleTourChooseDateAndTimesScaffold(
        state = RentalScheduleTourScreenUiState.LoadingSuccess(rentalScheduleTourDateAndTimesMock),
        actions = RentalScheduleTourActions()
    )
}
