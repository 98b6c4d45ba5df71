/*
 * Applies the outcome of a save toggle to a Success UI state and later clears the snackbar. A gate
 * result opens the registration dialog with a new token. A saved-listing result updates the saved
 * ids, may close the gate and sets a snackbar. Non-Success states yield null.
 */
package com.obdato.feature.properties_collection.presentation.mapper

import com.obdato.feature.properties_collection.domain.model.ToggleSavePropertyResult
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionDialogState
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.property_card.extensions.toSearchSnackbar
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

internal class ToggleSavePropertyStateMapper @Inject constructor() {

    /**
     * Incremented atomically for each gate shown through this instance (1, 2, 3…), so consecutive
     * gate dialogs carry different tokens even when nothing else differs.
     */
    private val registrationGateCounter = AtomicInteger(0)

    fun applyToggleSaveResult(
        result: ToggleSavePropertyResult,
        currentState: PropertiesCollectionUiState
    ): PropertiesCollectionUiState.Success? =
        (currentState as? PropertiesCollectionUiState.Success)?.let { success ->
            when (result) {
                is ToggleSavePropertyResult.ShowRegistrationGate -> success.copy(
                    dialogState = PropertiesCollectionDialogState.RegistrationGateDialog(
                        launchToken = registrationGateCounter.incrementAndGet()
                    )
                )

                is ToggleSavePropertyResult.SavedListing -> {
                    // The snackbar comes from the result for every saved-listing outcome,
                    // including ones that leave the saved ids unchanged.
                    success.copy(
                        savedPropertyIds = updateSavedIds(
                            snackbarResult = result.snackbarResult,
                            currentIds = success.savedPropertyIds
                        ),
                        // A successful save or delete closes an open registration gate
                        dialogState = success.dialogState.takeUnless {
                            (result.snackbarResult is SavedListingSnackbarResult.OnCreateSuccess ||
                                result.snackbarResult is SavedListingSnackbarResult.OnDeleteSuccess) &&
                                it is PropertiesCollectionDialogState.RegistrationGateDialog
                        },
                        snackbar = result.snackbarResult.toSearchSnackbar()
                    )
                }
            }
        }

    /**
     * Only the snackbar is cleared, and the dialog and saved ids stay as they are.
     */
    fun copySuccessState(currentState: PropertiesCollectionUiState): PropertiesCollectionUiState.Success? =
        (currentState as? PropertiesCollectionUiState.Success)
            ?.copy(snackbar = null)

    private fun updateSavedIds(
        snackbarResult: SavedListingSnackbarResult,
        currentIds: Set<String>
    ): Set<String> =
        when (snackbarResult) {
            is SavedListingSnackbarResult.OnCreateSuccess -> {
                // Example: with ids {a}, a create success for b gives {a, b}, and a delete success
                // for a gives {}. A null propertyId, an id already present, or any other result
                // type leaves the set unchanged.
                snackbarResult.propertyCardModel.propertyId
                    ?.let { currentIds + it } ?: currentIds
            }

            is SavedListingSnackbarResult.OnDeleteSuccess -> {
                snackbarResult.propertyCardModel.propertyId
                    ?.let { currentIds - it } ?: currentIds
            }

            else -> currentIds
        }
}
