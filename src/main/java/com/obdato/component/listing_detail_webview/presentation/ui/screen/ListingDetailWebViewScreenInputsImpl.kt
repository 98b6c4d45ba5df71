package com.obdato.component.listing_detail_webview.presentation.ui.screen

import androidx.compose.foundation.layout.WindowInsets
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

/**
 *****************************************************************************************************
 * ListingDetailWebViewScreen Inputs Implementation
 *****************************************************************************************************
 */
data class ListingDetailWebViewScreenInputsImpl(
    override val launchData: WebViewLaunchData,
    override val loadStartTimeMs: Long = 0L,
    override val windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0)
) : ListingDetailWebViewScreenInputs
