package com.belvelix.leadform.rentalapplication.presentation.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationActions

/**
 * Composable content for the Rental Application Dialog.
 *
 * This composable is responsible for observing the UI state from the ViewModel
 * and rendering the appropriate screen using [RentalApplicationScreen].
 */
class RentalApplicationDialogFragmentOnCreateViewContent(
  private val fragment: RentalApplicationDialogFragment,
  private val view: ComposeView
) {
  @Composable
  operator fun invoke() {
    // Collection pauses while the dialog's lifecycle is below STARTED and resumes with the latest
    // state, so a dismissed or backgrounded dialog stops recomposing.
    val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
    // The action lambdas are passed by position: close, date picked, privacy link. Reordering the
    // constructor parameters would silently swap these handlers.
    RentalApplicationScreen(
      state = uiState,
      actions = RentalApplicationActions(
        { fragment.dismiss() },
        { timestamp: Long ->
          fragment.viewModel.onDateSelected(timestamp)
        },
        {
          // Uses the hosting view's context to open the privacy policy link.
          WebLink.openWebLink(view.context, "https://www.listings.example/privacy-policy/", null)
        }
      ),
      frontendAppName = "rental_application"
    )
  }
}
