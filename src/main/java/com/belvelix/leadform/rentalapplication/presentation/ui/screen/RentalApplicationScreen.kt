package com.belvelix.leadform.rentalapplication.presentation.ui.screen

import androidx.compose.runtime.Composable
import com.melrirex.leadforms.shared.data.internal.manager.LeadFormByType
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationActions
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationScreenUiState
import com.belvelix.leadform.rentalapplication.presentation.model.xToLeadFormType
import com.belvelix.leadform.rentalapplication.presentation.ui.component.RentalApplicationErrorScreen
import com.belvelix.leadform.rentalapplication.presentation.ui.component.RentalApplicationLoadingScreen

/**
 * Renders the Rental Application Screen based on the provided UI state.
 *
 * @param state The current UI state of the rental application screen.
 * @param actions Callback actions for UI interactions.
 */
@Composable
fun RentalApplicationScreen(
  state: RentalApplicationScreenUiState,
  actions: RentalApplicationActions = RentalApplicationActions(),
  frontendAppName: String = "",
) {
  when (state) {
    is RentalApplicationScreenUiState.Error -> {
      // Error details are not forwarded. The error screen receives only the actions and the app
      // name.
      RentalApplicationErrorScreen(
        actions = actions,
        frontendAppName = frontendAppName,
      )
    }
    // Loading is matched by equality rather than type, so it is a single shared instance.
    RentalApplicationScreenUiState.Loading -> {
      RentalApplicationLoadingScreen(
        actions = actions,
        frontendAppName = frontendAppName,
      )
    }
    is RentalApplicationScreenUiState.Success -> {
      // Success hands the model and the same actions to the shared lead form, so close, date and
      // privacy callbacks behave identically there.
      LeadFormByType(state.model.xToLeadFormType(actions))
    }
  }
}
