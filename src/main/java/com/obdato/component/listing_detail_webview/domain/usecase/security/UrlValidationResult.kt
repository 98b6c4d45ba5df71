/*
 * Outcome of a URL check: Safe carries nothing, while Unsafe carries a rejection reason and a
 * sanitized URL.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.security

internal sealed class UrlValidationResult {
    data object Safe : UrlValidationResult()

    data class Unsafe(
        val reason: String,
        val sanitizedUrl: String,
    ) : UrlValidationResult()
}
