/*
 * Gathers the headers and the functionality, security and bridge configs into one
 * WebViewConfigBundle. Callers therefore depend on this use case alone and not on the four
 * providers.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.domain.model.WebViewConfigBundle
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.GetBridgeConfigUseCase
import javax.inject.Inject

/**
 * This use-case encapsulates the details of other config use-cases and combines
 * their results into a single config bundle.
 */
class GetWebViewConfigUseCaseImpl @Inject constructor(
    private val getHeadersUseCase: GetHeadersUseCase,
    private val getFunctionalityConfigUseCase: GetFunctionalityConfigUseCase,
    private val getSecurityConfigUseCase: GetSecurityConfigUseCase,
    private val getBridgeConfigUseCase: GetBridgeConfigUseCase
    ): GetWebViewConfigUseCase {

    /**
     * The four providers are called one after another, and only the headers call suspends. If any
     * of them throws, no bundle is returned.
     */
    override suspend operator fun invoke(): WebViewConfigBundle {
        val headers = getHeadersUseCase()
        val functionalityConfig = getFunctionalityConfigUseCase()
        val securityConfig = getSecurityConfigUseCase()
        val bridgeConfig = getBridgeConfigUseCase()
        // Each result fills exactly one field of the bundle; none of them is transformed.
        return WebViewConfigBundle(
            requestHeaders = headers,
            functionalityConfig = functionalityConfig,
            securityConfig = securityConfig,
            bridgeConfig = bridgeConfig
        )
    }
}
