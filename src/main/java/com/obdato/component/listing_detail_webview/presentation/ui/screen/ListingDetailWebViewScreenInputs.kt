package com.obdato.component.listing_detail_webview.presentation.ui.screen

import androidx.compose.foundation.layout.WindowInsets
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

/**
 *****************************************************************************************************
 * ListingDetailWebViewScreen Inputs
 *****************************************************************************************************
 */
interface ListingDetailWebViewScreenInputs {

    /**
     * Data for WebView launch
     */
    val launchData: WebViewLaunchData

    /**
     * Load start time in milliseconds
     */
    val loadStartTimeMs: Long

    /**
     * Window insets for the screen
     */
    val windowInsets: WindowInsets
}
