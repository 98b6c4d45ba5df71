/*
 * Renders the rental tour flow from the view model's UI state. Loading, loading error and loaded
 * states all go to the date and time picker scaffold. Once a date and time are chosen, the screen
 * switches to the rental schedule tour lead form for that date. Backing out of that form calls
 * leadFormClosed on the view model, which moves the state out of DateAndTimeSelected.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData
import com.melrirex.leadforms.shared.data.internal.manager.LeadFormByType
import com.melrirex.leadforms.shared.domain.type.LeadFormType
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourScreenUiState
import com.belvelix.leadform.rentalscheduletour.presentation.ui.component.RentalScheduleTourChooseDateAndTimesScaffold
import com.belvelix.leadform.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel

@Composable
fun RentalScheduleTourScreen(
    viewModel: RentalScheduleTourViewModel,
    actions: RentalScheduleTourActions = RentalScheduleTourActions(),
    testTagBase: String
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes during that time
    // reach the UI only on resume.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (uiState) {
        // These three states share one scaffold; it receives the state itself and tells them
        // apart.
        RentalScheduleTourScreenUiState.Loading,
        RentalScheduleTourScreenUiState.LoadingError,
        is RentalScheduleTourScreenUiState.LoadingSuccess -> {
            RentalScheduleTourChooseDateAndTimesScaffold(
                uiState = uiState,
                actions = actions,
                testTagBase = testTagBase
            )
        }

        is RentalScheduleTourScreenUiState.DateAndTimeSelected -> {
            // The explicit cast below is needed because uiState is a delegated property, which
            // Kotlin cannot smart-cast even inside this branch.
            LeadFormByType(
                leadFormType = LeadFormType.RentalScheduleTourLeadFormType(
                    leadFormActions = RentalScheduleTourLeadFormActions(
                        onBackClick = {
                            viewModel.leadFormClosed()
                        }),
                    leadFormUiState = LeadFormUiState.Success(
                        RentalScheduleTourLeadFormData(
                            date = (uiState as RentalScheduleTourScreenUiState.DateAndTimeSelected).date,
                            testTagBase = testTagBase
                        )
                    )
                )
            )
        }
    }
}
