package com.obdato.component.listing_detail_webview.domain.usecase.bridge

/**
 * Bridge message handling coordinator.
 * Validates and responds to incoming web messages.
 */
interface HandleBridgeMessageUseCase {
    /**
     * Coordinates message validation and emission with observability tracking.
     *
     * - Validates the message
     * - Emits valid messages
     * - Constructs acknowledgment response
     * - Tracks acknowledgment sending (BridgeAckSent)
     * - Tracks decode failures (BridgeEventFailed)
     *
     * @param text Raw JSON message
     * @return Acknowledgment JSON
     */
    operator fun invoke(text: String): String
}
