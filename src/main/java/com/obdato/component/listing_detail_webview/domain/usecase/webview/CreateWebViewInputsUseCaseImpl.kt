/*
 * Builds the inputs for a listing webview on the IO dispatcher. It records the property index as
 * bridge metadata and extends the launch URL with an in-app flag and optional cid and lex_id
 * parameters. It then sets cookies for that URL and combines the URL with the loaded webview
 * config. A cookie failure is published as a tracking event and then fails the whole Result, and
 * any other exception thrown inside the block is also captured in the Result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.webview

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetWebViewConfigUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.cookie.SetCookiesUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.SetBridgeMetadataUseCase
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputsImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateWebViewInputsUseCaseImpl @Inject constructor(
    private val getWebViewConfigUseCase: GetWebViewConfigUseCase,
    private val setCookiesUseCase : SetCookiesUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    private val setBridgeMetadataUseCase : SetBridgeMetadataUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CreateWebViewInputsUseCase {

    override suspend fun createInputs(
        launchData: WebViewLaunchData
    ): Result<WebViewContainerInputs> = withContext(ioDispatcher) {
        runCatching {
            val inputUrl = launchData.url
            val originalPropertyIndex = launchData.propertyIndex
            // Bridge metadata is set before cookies or config, so it stays set even when a later
            // step fails.
            setBridgeMetadataUseCase.setBridgeMetadata(originalPropertyIndex)

            val urlBuilder = StringBuilder().apply {
                append(inputUrl)
                if (inputUrl.contains("?")) {
                    append("&inappwebview=true")
                } else {
                    append("?inappwebview=true")
                }
                // A null lexParams, a null cid or an empty cid all skip the parameter; otherwise
                // the value is appended as given, e.g. cid abc adds &cid=abc.
                val cid = launchData.lexParams?.cid?.takeIf { it.isNotEmpty() }
                if (cid != null) {
                    append("&cid=$cid")
                }
                val lexId = launchData.lexParams?.lexId?.takeIf { it.isNotEmpty() }
                if (lexId != null) {
                    append("&lex_id=$lexId")
                }
            }
            val url = urlBuilder.toString()
            // Cookies are set for the final URL, including the added parameters.
            val cookiesResult = setCookiesUseCase.setCookies(url)
            // The reason falls back to an empty string when the error has no message, and the
            // event is published before the error is rethrown below.
            cookiesResult.onFailure { error ->
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        action = TrackingAction.CookieSetupFailure(
                            reason = error.message ?: "",
                            url = url
                        )
                    )
                )
            }
            // Rethrows the cookie error so runCatching yields a failed Result and the config is
            // never loaded.
            cookiesResult.getOrThrow()
            val config = getWebViewConfigUseCase()

            // Keeps the launch data's property index and the extended URL, while headers and the
            // three configs are taken directly from the loaded config.
            WebViewContainerInputsImpl(
                propertyIndex = originalPropertyIndex,
                url = url,
                requestHeaders = config.requestHeaders,
                functionalityConfig = config.functionalityConfig,
                securityConfig = config.securityConfig,
                bridgeConfig = config.bridgeConfig
            )
        }
    }

    companion object
}
