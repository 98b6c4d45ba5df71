package com.obdato.component.listing_detail_webview.domain.usecase.bridge

import com.obdato.component.listing_detail_webview.domain.mapper.web.AnalyticsEventType
import com.obdato.component.listing_detail_webview.domain.mapper.web.NativeComponentEventType
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeAcknowledgmentErrorCode
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeValidationResult
import javax.inject.Inject

/**
 * Validates bridge messages by checking version and event.
 * Version validation always returns valid.
 *
 * Supported events are:
 * - Known AnalyticsEventType values
 * - Known NativeComponentEventType values
 * - Platform-specific actions (openChromeCustomTab, openExternalBrowser)
 */
class ValidateBridgeMessageUseCaseImpl @Inject constructor() : ValidateBridgeMessageUseCase {

    /**
     * Checks run in order, so INVALID_VERSION would take precedence over UNSUPPORTED_EVENT. While
     * versionValid returns true, the event alone decides the result.
     */
    override fun validate(data: WebMessageData): BridgeValidationResult =
        if (!versionValid()) {
            BridgeValidationResult.Invalid(BridgeAcknowledgmentErrorCode.INVALID_VERSION)
        } else if (!supportedEvent(data.event)) {
            BridgeValidationResult.Invalid(BridgeAcknowledgmentErrorCode.UNSUPPORTED_EVENT)
        } else {
            BridgeValidationResult.Valid
        }

    private fun versionValid() = true // Always return true without checking

    /**
     * The two platform actions must match exactly and case-sensitively. A null event never equals
     * either string literal.
     */
    private fun supportedEvent(event: String?) =
        AnalyticsEventType.isKnownValue(event) ||
                NativeComponentEventType.isKnownValue(event) ||
                event == "openChromeCustomTab" ||
                event == "openExternalBrowser"
}
