package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.client

import android.webkit.WebResourceError

/**
 * A failed load as the web view client reports it; holds the platform error, whose code and
 * description the container's error callback reads.
 */
data class RealtorError(
    val webResourceError: WebResourceError?,
)
