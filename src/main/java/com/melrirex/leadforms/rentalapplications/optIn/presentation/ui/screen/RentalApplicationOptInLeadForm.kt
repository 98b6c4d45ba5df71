/*
 * Chooses what to draw for the opt-in lead form from a generic lead form UI state, passing the
 * caller's actions straight through to the scaffold.
 */
package com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.screen

import androidx.compose.runtime.Composable

import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.components.RentalApplicationOptInLeadFormScaffold
import com.melrirex.leadforms.shared.presentation.ui.model.LeadFormUiState

@Composable
fun RentalApplicationOptInLeadForm(
    actions: RentalApplicationOptInLeadFormActions,
    state: LeadFormUiState<*>
) {
    // Only Success draws anything and any other state renders nothing here; the Success payload
    // must be RentalApplicationOptInLeadFormData, or the cast throws ClassCastException.
    when (state) {
        is LeadFormUiState.Success -> RentalApplicationOptInLeadFormScaffold(
            actions = actions,
            data = state.data as RentalApplicationOptInLeadFormData
        )
    }
}
