package com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io

import android.view.ViewGroup
import android.webkit.WebChromeClient

import androidx.compose.ui.Modifier

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.BridgeConfig
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.FunctionalityConfig
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.JavaScriptConfig
import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.SecurityConfig

/**
 * Implementation of WebViewContainerInputs interface.
 */
data class WebViewContainerInputsImpl(
    override val propertyIndex: PropertyIndex,
    override val modifier: Modifier = Modifier,
    override val layoutParams: ViewGroup.LayoutParams = defaultLayoutParams,

    override val url: String,
    override val requestHeaders: Map<String, String> = emptyMap(),

    override val functionalityConfig: FunctionalityConfig = FunctionalityConfig(),
    override val securityConfig: SecurityConfig = SecurityConfig(),
    override val javaScriptConfig: JavaScriptConfig = JavaScriptConfig(),

    override val bridgeConfig: BridgeConfig? = null,
    override val webChromeClient: WebChromeClient? = null,

    override val reloadTrigger: Int = 0,
) : WebViewContainerInputs
