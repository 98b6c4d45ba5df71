/*
 * Draws the request-a-tour form from the view model's state flow, collected only while the
 * lifecycle is at least started. A Submitted state hands its data to onSubmitCompleted, and an
 * Error state overlays a generic error dialog that closes through onCloseClick.
 */
package com.quararo.rentalrequesttour.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormActions
import com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.screen.RentalRequestATourLeadForm
import com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui.RentalRequestTourLeadFormUiState
import com.belvelix.realtor.common.ui.components.SomethingWentWrongDialog

@Composable
fun RentalRequestTourScreen(
    viewModel: RentalRequestTourViewModel,
    actions: RentalRequestATourLeadFormActions = RentalRequestATourLeadFormActions(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The form is always drawn; the state-specific branches below add to it rather than replace
    // it.
    RentalRequestATourLeadForm(actions = actions, state = uiState)

    // The effect is keyed on the Submitted state, so the callback runs once per distinct submitted
    // value rather than on every recomposition.
    when (val state = uiState) {
        is RentalRequestTourLeadFormUiState.Submitted ->
            LaunchedEffect(state) { actions.onSubmitCompleted.invoke(state.data) }
        is RentalRequestTourLeadFormUiState.Error -> SomethingWentWrongDialog(actions.onCloseClick)

        else -> {}
    }
}
