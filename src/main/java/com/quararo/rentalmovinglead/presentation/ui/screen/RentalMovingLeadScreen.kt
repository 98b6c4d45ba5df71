/*
 * Renders the rental moving lead form from the view model's state flow. collectAsState recomposes
 * on each new state. Ready draws the form with the given actions, and Submitted closes the screen
 * through onCloseClick.
 */
package com.quararo.rentalmovinglead.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model.RentalMovingLeadFormState
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.screen.RentalMovingLeadForm

@Composable
fun RentalMovingLeadScreen(
    viewModel: RentalMovingLeadViewModel,
    actions: RentalMovingLeadFormActions = RentalMovingLeadFormActions(),
) {
    val uiState by viewModel.uiState.collectAsState()

    when (val state = uiState) {
        is RentalMovingLeadFormState.Ready -> {
            RentalMovingLeadForm(
                actions = actions,
                state = state,
            )
        }

        is RentalMovingLeadFormState.Submitted -> {
            // Runs as part of composition rather than from a user event. In the dialog fragment,
            // this callback dismisses the dialog.
            actions.onCloseClick()
        }
    }
}
