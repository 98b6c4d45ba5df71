/*
 * Composes the opt-in lead form screen. The scaffold is always drawn with the given actions and
 * state, and when the state is an Error an error dialog is drawn over it.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.screen

import androidx.compose.runtime.Composable

import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.components.RentalApplicationOptInLeadFormScaffold
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog

@Composable
fun RentalApplicationOptInLeadForm(
    actions: RentalApplicationOptInLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
) {
    RentalApplicationOptInLeadFormScaffold(
        actions = actions,
        state = state
    )

    // The star projection lets this check match Error whatever its type argument is. The scaffold
    // stays composed underneath the dialog.
    if (state is RentalApplicationLeadFormUiState.Error<*>) {
        // Confirming the dialog calls actions.onCloseClick, so acknowledging the error is handled
        // the same way as closing the form.
        SomethingWentWrongDialog(
            onConfirmClickAction = actions.onCloseClick,
        )
    }
}
