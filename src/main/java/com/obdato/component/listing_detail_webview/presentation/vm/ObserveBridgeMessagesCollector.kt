/*
 * Tracks each incoming bridge message against the view model's property index, then hands the
 * tracking result back to the view model for dispatch.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for observing bridge messages.
 */
class ObserveBridgeMessagesCollector(
    private val viewModel: ListingDetailWebViewViewModel
) : FlowCollector<WebMessageData> {
    override suspend fun emit(value: WebMessageData) = handleMessage(value)

    private suspend fun handleMessage(data: WebMessageData) {
        // emit suspends until tracking and dispatch finish, so messages are handled one at a time
        // in arrival order.
        val result = viewModel.trackBridgeEventResultUseCase.track(
            params         = data,
            propertyIndex  = viewModel.propertyIndex,
        )
        viewModel.dispatchWebEventResult(result)
    }
}
