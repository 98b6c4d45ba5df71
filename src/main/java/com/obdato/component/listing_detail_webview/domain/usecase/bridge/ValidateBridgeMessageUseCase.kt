package com.obdato.component.listing_detail_webview.domain.usecase.bridge

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeValidationResult

/**
 * Validates incoming bridge messages from the web layer.
 * Performs version and event validation to ensure message integrity.
 */
interface ValidateBridgeMessageUseCase {
    /**
     * Validates a parsed bridge message.
     * Version validation is always valid.
     * Event validation checks against known supported events.
     *
     * @param data Parsed WebMessageData from the web layer
     * @return BridgeValidationResult indicating validity or specific failure reason
     */
    fun validate(data: WebMessageData): BridgeValidationResult
}
