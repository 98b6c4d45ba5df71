/*
 * Entry composable for the undefined rental application lead form. It always draws the scaffold,
 * and when the state is Error it also shows a dialog on top whose confirm button runs the same
 * close action as the title bar.
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.screen

import androidx.compose.runtime.Composable

import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.components.RentalApplicationUndefinedLeadFormScaffold
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog

@Composable
fun RentalApplicationUndefinedLeadForm(
    actions: RentalApplicationUndefinedLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
) {
    // The scaffold is drawn for every state, Error included, so the form stays visible behind the
    // dialog.
    RentalApplicationUndefinedLeadFormScaffold(actions, state)
    when (state) {
        is RentalApplicationLeadFormUiState.Error -> SomethingWentWrongDialog(onConfirmClickAction = actions.onCloseClick)
        else -> {}
    }
}
