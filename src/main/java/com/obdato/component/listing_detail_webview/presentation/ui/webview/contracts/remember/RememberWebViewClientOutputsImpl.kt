package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.remember

import androidx.compose.runtime.State

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

/**
 * Data model for [RememberWebViewClientOutputs] contract.
 *
 * @property callbacks [androidx.compose.runtime.State] holding the latest callback references.
 * @property trackingDispatcher Dispatcher for tracking callbacks.
 */
internal data class RememberWebViewClientOutputsImpl(
    override val callbacks: State<WebViewCallbacks>,
    override val trackingDispatcher: (TrackingEvent) -> Unit,
) : RememberWebViewClientOutputs
