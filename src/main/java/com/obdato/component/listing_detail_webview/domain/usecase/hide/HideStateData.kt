/*
 * Pairs the UI state to emit with the snackbar shown alongside it after a hide or unhide.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarData
import com.obdato.component.listing_detail_webview.presentation.model.states.ListingDetailHWebUiState

data class HideStateData(
    val uiState: ListingDetailHWebUiState,
    val snackbarData: RdcSnackbarData,
)
