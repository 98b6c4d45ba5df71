package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.FunctionalityConfig

/**
 * Provides the functionality configuration for the WebView.
 */
interface GetFunctionalityConfigUseCase {
    /**
     * Takes no arguments, so the config cannot vary per listing.
     */
    operator fun invoke(): FunctionalityConfig
}
