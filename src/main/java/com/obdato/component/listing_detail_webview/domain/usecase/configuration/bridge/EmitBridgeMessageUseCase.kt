package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData

/**
 * Use case: Emit bridge message from JavaScript.
 *
 * Strategy:
 * - Non-blocking emit: Uses tryEmit() instead of suspend emit()
 * - Drop policy: If the buffer is full, drops the message and publishes a tracking event
 */
interface EmitBridgeMessageUseCase {
    /**
     * Never suspends; a message that does not fit in the flow's buffer is dropped and reported,
     * not retried.
     */
    fun emit(data: WebMessageData)
}
