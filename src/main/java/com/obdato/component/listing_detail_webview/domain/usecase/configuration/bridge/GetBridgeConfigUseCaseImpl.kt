/*
 * Builds the bridge configuration from the injected bridge object, a fixed bridge name and the
 * allowed origins held in WebViewAllowedDomains.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.domain.bridge.ListingDetailWebViewBridge
import com.obdato.component.listing_detail_webview.domain.model.WebViewAllowedDomains
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.BridgeConfig
import javax.inject.Inject

/**
 * Implementation for Bridge configuration.
 */
class GetBridgeConfigUseCaseImpl @Inject constructor(
    private val bridge: ListingDetailWebViewBridge,
) : GetBridgeConfigUseCase {
    /**
     * A new BridgeConfig is built on each call, but every call carries the same bridge instance
     * and origins.
     */
    override fun invoke(): BridgeConfig =
        BridgeConfig(
            bridgeName = "Android",
            bridge = bridge,
            allowedOrigins = WebViewAllowedDomains.allowedOrigins,
        )
}
