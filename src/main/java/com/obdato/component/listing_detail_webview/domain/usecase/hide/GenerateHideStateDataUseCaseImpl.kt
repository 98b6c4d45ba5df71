/*
 * Builds the state shown after a successful hide or unhide. It picks the snackbar data and action
 * from newHiddenState, sets the button's hidden flag to that value, and re-enables the button. It
 * returns the updated UI state together with the snackbar data.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarData
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import javax.inject.Inject

/**
 * Implementation of UI state data generation.
 */
class GenerateHideStateDataUseCaseImpl @Inject constructor() : GenerateHideStateDataUseCase {
    override fun createHideState(
        currentUiState: ListingDetailHWebUiState,
        newHiddenState: Boolean,
        snackbarActionCallback: () -> Unit
    ): HideStateData {
        // Only a hide (true) wires the caller's callback into the snackbar action. An unhide gets
        // a no-op action.
        val snackbarOutputsImpl = if (newHiddenState) {
            RdcSnackbarOutputsImpl(
                actionClick = snackbarActionCallback
            )
        } else {
            RdcSnackbarOutputsImpl(actionClick = {})
        }

        // For example, newHiddenState = false yields unhideSuccess data with a no-op action. true
        // yields hideSuccess data with the callback attached.
        val snackbarData = if (newHiddenState) {
            RdcSnackbarData.hideSuccess()
        } else {
            RdcSnackbarData.unhideSuccess()
        }
        // The button always ends enabled, and isHidden takes the new value rather than the
        // previous one.
        val hideSuccessUiState = currentUiState.copy(
            hideButtonState = currentUiState.hideButtonState.copy(
                isHidden = newHiddenState,
                enabled = true
            ),
            snackbarOutputs = snackbarOutputsImpl
        )

        return HideStateData(
            uiState = hideSuccessUiState,
            snackbarData = snackbarData
        )
    }
}
