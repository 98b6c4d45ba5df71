/*
 * Shows the rental-availability application screen by choosing content from the UI state and
 * passing the action callbacks down to the apply-now component.
 */
package com.quararo.rentalavailapplication.presentation.ui.screen

import androidx.compose.runtime.Composable
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationActions
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationScreenUiState
import com.quararo.rentalavailapplication.presentation.ui.component.RentalAvailApplicationApplyNowScreen

@Composable
fun RentalAvailApplicationScreen(
    state: RentalAvailApplicationScreenUiState,
    actions: RentalAvailApplicationActions,
) {
    // Only the Success state is handled here, and it simply forwards the actions to the apply-now
    // content.
    when (state) {
        is RentalAvailApplicationScreenUiState.Success -> RentalAvailApplicationApplyNowScreen(actions)
    }
}
