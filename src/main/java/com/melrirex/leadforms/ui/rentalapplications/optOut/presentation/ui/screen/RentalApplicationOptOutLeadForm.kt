/*
 * Entry point for the opt-out lead form. It always composes the scaffold, and when the state is
 * Error it also shows an error dialog over it.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.screen

import androidx.compose.runtime.Composable

import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.component.RentalApplicationOptOutLeadFormScaffold
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog

@Composable
fun RentalApplicationOptOutLeadForm(
    actions: RentalApplicationOptOutLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>
) {
    RentalApplicationOptOutLeadFormScaffold(
        actions = actions,
        state = state
    )

    // Any other state shows only the form. Confirming the dialog calls onCloseClick, the same
    // action as the title bar's back button.
    if (state is RentalApplicationLeadFormUiState.Error) {
        SomethingWentWrongDialog(
            onConfirmClickAction = actions.onCloseClick
        )
    }
}
