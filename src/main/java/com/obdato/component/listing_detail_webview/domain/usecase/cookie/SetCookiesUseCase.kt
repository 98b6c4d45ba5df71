/*
 * Contract for writing WebView cookies for a domain, reporting failure through Result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.cookie

interface SetCookiesUseCase {
    fun setCookies(domain: String?): Result<Unit>
}
