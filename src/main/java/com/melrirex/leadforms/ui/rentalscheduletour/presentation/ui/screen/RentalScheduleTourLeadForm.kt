/*
 * Picks the schedule-tour form's content from its state, passing the Success data and the actions
 * to the scaffold.
 */
package com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.screen

import androidx.compose.runtime.Composable

import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormActions
import com.melrirex.leadforms.ui.rentalscheduletour.presentation.model.RentalScheduleTourLeadFormState
import com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.components.RentalScheduleTourLeadFormScaffold

/**
 * The when is the expression body, so it must be exhaustive, and a new state subtype needs its own
 * branch here.
 */
@Composable
fun RentalScheduleTourLeadForm(
    actions: RentalScheduleTourLeadFormActions,
    state: RentalScheduleTourLeadFormState
) = when (state) {
    is RentalScheduleTourLeadFormState.Success -> RentalScheduleTourLeadFormScaffold(
        actions,
        state.data
    )
}
