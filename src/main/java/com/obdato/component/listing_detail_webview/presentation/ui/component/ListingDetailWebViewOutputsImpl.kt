/*
 * Exposes the wrapped WebViewContainerOutputs unchanged through webViewContainerOutputs, and also
 * holds a private tracking dispatcher that defaults to noOpDispatcher.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.model.tracking.noOpDispatcher
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerOutputs

/**
 * Default implementation of [ListingDetailWebViewOutputs].
 */
data class ListingDetailWebViewOutputsImpl(
    private val webViewOutputs: WebViewContainerOutputs,
    private val trackingDispatcher: (TrackingEvent) -> Unit = noOpDispatcher,
) : ListingDetailWebViewOutputs {
    /**
     * The getter returns the private constructor value, so this property is the same instance that
     * was passed in.
     */
    override val webViewContainerOutputs: WebViewContainerOutputs
        get() = webViewOutputs
}
