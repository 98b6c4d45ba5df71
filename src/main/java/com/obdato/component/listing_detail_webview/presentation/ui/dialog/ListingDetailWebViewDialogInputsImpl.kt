package com.obdato.component.listing_detail_webview.presentation.ui.dialog

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

/**
 * Concrete implementation of [ListingDetailWebViewDialogInputs].
 *
 * Holds the immutable state required to display the web view dialog.
 *
 * @param launchData Launch data for the web view
 * @param loadStartTimeMs Timestamp in milliseconds when the web view load was initiated
 *
 * @see ListingDetailWebViewDialogInputs
 */
data class ListingDetailWebViewDialogInputsImpl(
    override val launchData: WebViewLaunchData,
    override val loadStartTimeMs: Long,
) : ListingDetailWebViewDialogInputs
