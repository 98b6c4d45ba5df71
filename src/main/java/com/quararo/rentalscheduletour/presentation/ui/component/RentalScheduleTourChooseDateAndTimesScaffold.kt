/*
 * Puts the date and time content inside a Material3 Scaffold whose top bar is the tour title bar.
 * That bar's close action calls actions.onCloseClick. The content column takes the scaffold's
 * inner padding and scrolls vertically. State, actions and testTag pass to the content unchanged,
 * and the same testTag also goes to the title bar.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions

@Composable
fun RentalScheduleTourChooseDateAndTimesScaffold(
    state: RentalScheduleTourScreenUiState,
    actions: RentalScheduleTourActions,
    testTag: String = ""
) {
    // safeDrawingPadding comes first, so system bars and cutouts are excluded before the scaffold
    // fills the rest. The 20dp horizontal padding that follows applies to both the top bar and the
    // content.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        topBar = {
            RentalScheduleTourTitleBar(actions.onCloseClick, testTag = testTag)
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Inside verticalScroll the child is measured with unbounded height. The content's
                // fillMaxHeight therefore has no bound to fill, and its column takes the height of
                // its children.
                RentalScheduleTourChooseDateAndTimesContent(state = state, actions = actions, testTag = testTag)
            }
        }
    )
}
