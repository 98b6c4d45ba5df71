/*
 * Builds the state shown after a hide or unhide attempt fails. The current hidden flag is left as
 * it was and the hide button is re-enabled. A snackbar output whose action does nothing is
 * attached, and the state is paired with the hide-error snackbar data.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarData
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState
import javax.inject.Inject

/**
 * Implementation of error state data generation.
 */
class GenerateHideErrorStateDataUseCaseImpl @Inject constructor() : GenerateHideErrorStateDataUseCase {
    override fun createHideErrorState(currentUiState: ListingDetailHWebUiState): HideStateData {
        val errorSnackbarData = RdcSnackbarData.hideError()

        // The error snackbar's action click is a no-op, unlike the success case for hiding.
        val snackbarOutputsImpl = RdcSnackbarOutputsImpl(
            actionClick = {}
        )

        // isHidden is copied unchanged, so a failure never flips the button's hidden state.
        // enabled is forced to true whatever it was before.
        val errorUiState = currentUiState.copy(
            hideButtonState = currentUiState.hideButtonState.copy(
                isHidden = currentUiState.hideButtonState.isHidden,
                enabled = true
            ),
            snackbarOutputs = snackbarOutputsImpl
        )

        return HideStateData(
            uiState = errorUiState,
            snackbarData = errorSnackbarData
        )
    }
}
