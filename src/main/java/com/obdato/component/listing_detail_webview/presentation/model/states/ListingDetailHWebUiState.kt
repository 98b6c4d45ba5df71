/*
 * Gathers the listing-detail screen state into one immutable value: the web view lifecycle, the
 * save and hide buttons, the report menu flag, snackbar host and outputs, and an optional payload.
 */
package com.obdato.component.listing_detail_webview.presentation.model.states

import androidx.compose.material3.SnackbarHostState
import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarOutputs
import com.obdato.component.realanswers.domain.model.LdpPayload

/**
 * Every field has a default, so a no-argument call gives a starting state; each such call makes a
 * new SnackbarHostState, while copy() keeps the existing one.
 */
data class ListingDetailHWebUiState(
    val webViewState: WebViewState = WebViewState.Stopped,
    val saveButtonState: SaveButtonState = SaveButtonState(),
    val hideButtonState: HideButtonState = HideButtonState(),
    val isReportMenuOpen: Boolean = false,
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val snackbarOutputs: RdcSnackbarOutputs? = null,
    val ldpPayload: LdpPayload? = null,
)
