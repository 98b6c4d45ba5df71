package com.obdato.component.listing_detail_webview.domain.usecase.configuration

/**
 * Domain use-case for retrieving the headers needed for requesting the web page.
 */
interface GetHeadersUseCase {
    /**
     * Returns a mutable map so callers can add entries before the request.
     */
    suspend operator fun invoke(): MutableMap<String, String>
}
