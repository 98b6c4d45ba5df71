/*
 * Outcome of checking a bridge message: Valid, or Invalid with the error code to report.
 */
package com.obdato.component.listing_detail_webview.domain.model.bridge

sealed interface BridgeValidationResult {
    data object Valid : BridgeValidationResult
    data class Invalid(val code: BridgeAcknowledgmentErrorCode) : BridgeValidationResult
}
