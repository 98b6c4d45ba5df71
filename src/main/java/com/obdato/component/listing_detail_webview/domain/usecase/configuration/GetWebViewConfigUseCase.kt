package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.domain.model.WebViewConfigBundle

/**
 * For WebView to use other 'GetConfig' use cases while it should be unaware of them.
 */
interface GetWebViewConfigUseCase {
    /**
     * Suspending, because building the headers suspends.
     */
    suspend operator fun invoke(): WebViewConfigBundle
}
