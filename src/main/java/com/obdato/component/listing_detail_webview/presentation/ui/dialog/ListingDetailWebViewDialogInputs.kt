package com.obdato.component.listing_detail_webview.presentation.ui.dialog

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

/**
 * State holder interface for the listing detail web view dialog.
 *
 * This interface defines the immutable inputs required by the dialog component.
 *
 * @see ListingDetailWebViewDialogInputsImpl
 */
interface ListingDetailWebViewDialogInputs {
    /** Launch data for the web view */
    val launchData: WebViewLaunchData

    /** Timestamp in milliseconds when the web view load was initiated */
    val loadStartTimeMs: Long
}
