/*
 * Chooses what to draw from a LeadFormUiState. On Success it hands the actions and the state's
 * data to the scaffold.
 */
package com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.screen

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.component.RentalApplicationOptOutLeadFormScaffold
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

@Composable
@VisibleForTesting
internal fun RentalApplicationOptOutLeadForm(
    actions: RentalApplicationOptOutLeadFormActions,
    state: LeadFormUiState<*>
) {
    // Only Success is handled, so any other state makes this composable emit nothing.
    when (state) {
        is LeadFormUiState.Success -> {
            // The state is star-projected, so its data must be cast. A Success that holds null or
            // another type throws ClassCastException here.
            RentalApplicationOptOutLeadFormScaffold(
                actions = actions,
                data = state.data as RentalApplicationOptOutLeadFormData
            )
        }
    }
}
