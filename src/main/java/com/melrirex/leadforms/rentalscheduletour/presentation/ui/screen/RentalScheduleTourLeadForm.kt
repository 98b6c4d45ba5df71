/*
 * Shows the schedule-tour lead form only once its UI state is a success. The success payload is
 * then cast to schedule-tour form data and handed to the screen with the actions.
 */
package com.melrirex.leadforms.rentalscheduletour.presentation.ui.screen

import androidx.compose.runtime.Composable
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData
import com.melrirex.leadforms.rentalscheduletour.presentation.ui.components.RentalScheduleTourLeadFormScreen
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

@Composable
fun RentalScheduleTourLeadForm(
  actions: RentalScheduleTourLeadFormActions,
  state: LeadFormUiState<*>,
) {
  // Any state that is not Success renders nothing. The cast throws a ClassCastException if the
  // payload is some other type.
  when (state) {
    is LeadFormUiState.Success -> RentalScheduleTourLeadFormScreen(
      actions = actions,
      data = state.data as RentalScheduleTourLeadFormData
    )
  }
}
