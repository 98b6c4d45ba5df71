/*
 * Contract for a single check that takes a URL string and returns a UrlValidationResult.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.security

internal fun interface ValidateUrlSecurityUseCase {
    operator fun invoke(url: String): UrlValidationResult
}
