/*
 * Collects the view model's UI state and picks which screen of the tour flow to draw. The loading,
 * loading-error and loaded states all go to the date-and-time picker scaffold, which gets the raw
 * state and the caller's actions. Once a date and time have been chosen, the lead form is shown
 * with the formatted tour date, and its back action calls the view model's retry. The same test
 * tag base goes to whichever branch is drawn.
 */
package com.quararo.rentalscheduletour.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.quararo.rentalscheduletour.presentation.ui.component.RentalScheduleTourChooseDateAndTimesScaffold
import com.quararo.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel
import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData
import com.melrirex.leadforms.ui.rentalscheduletour.presentation.model.RentalScheduleTourLeadFormState
import com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.screen.RentalScheduleTourLeadForm

@Composable
fun RentalScheduleTourScreen(
    viewModel: RentalScheduleTourViewModel,
    actions: RentalScheduleTourActions = RentalScheduleTourActions(),
    testTagBase: String,
) {
    // Each new value triggers recomposition, and collection pauses while the lifecycle is below
    // STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Loading and LoadingError are matched by equality, while LoadingSuccess and
    // DateAndTimeSelected are matched by type because they carry data.
    when (uiState) {
        is RentalScheduleTourScreenUiState.LoadingSuccess,
        RentalScheduleTourScreenUiState.LoadingError,
        RentalScheduleTourScreenUiState.Loading,
        -> {
            RentalScheduleTourChooseDateAndTimesScaffold(
                state = uiState,
                actions = actions,
                testTag = testTagBase,
            )
        }

        is RentalScheduleTourScreenUiState.DateAndTimeSelected -> {
            // Retry re-emits the current date selection, leaving the form for the picker without
            // refetching. The cast on the selected date is needed because a delegated property cannot be
            // smart-cast.
            RentalScheduleTourLeadForm(
                actions = RentalScheduleTourLeadFormActions(
                    onBackClick = {
                        viewModel.retry()
                    },
                ),
                state = RentalScheduleTourLeadFormState.Success(
                    data = RentalScheduleTourLeadFormData(
                        tourDate = (uiState as RentalScheduleTourScreenUiState.DateAndTimeSelected).date,
                        testTagBase = testTagBase,
                    ),
                ),
            )
        }
    }
}
