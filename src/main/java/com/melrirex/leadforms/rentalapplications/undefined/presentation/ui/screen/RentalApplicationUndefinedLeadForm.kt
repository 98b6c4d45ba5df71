/*
 * Shows the undefined rental application lead form from a UI state. Only a success state draws
 * anything: its payload and the actions go to the form scaffold.
 */
package com.melrirex.leadforms.rentalapplications.undefined.presentation.ui.screen

import androidx.compose.runtime.Composable
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData
import com.melrirex.leadforms.rentalapplications.undefined.presentation.ui.components.RentalApplicationUndefinedLeadFormScaffold
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

@Composable
fun RentalApplicationUndefinedLeadFormScreen(
    actions: RentalApplicationUndefinedLeadFormActions,
    state: LeadFormUiState
) {
    // The only branch is Success, so every other state of LeadFormUiState draws nothing on this
    // composition.
    when (state) {
        is LeadFormUiState.Success -> {
            // The cast expects the success payload to be RentalApplicationUndefinedLeadFormData.
            // Any other type throws ClassCastException here.
            RentalApplicationUndefinedLeadFormScaffold(actions, state.data as RentalApplicationUndefinedLeadFormData)
        }
    }
}
