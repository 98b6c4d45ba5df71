package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.BridgeConfig

/**
 * Use case for getting Bridge configuration.
 */
interface GetBridgeConfigUseCase {
    /**
     * Supplies the bridge name, the bridge object and the allowed origins.
     */
    operator fun invoke(): BridgeConfig
}
