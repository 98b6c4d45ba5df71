/*
 * Declares the read-only values a web view container is built from: a property index, a Compose
 * modifier and view layout params, the URL with its request headers, three config objects, an
 * optional bridge config and chrome client, and an Int trigger.
 */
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
 * Configuration inputs for the WebViewContainer composable.
 */
interface WebViewContainerInputs {
    val propertyIndex: PropertyIndex
    val modifier: Modifier
    /**
     * The data class implementation defaults this to the shared match-parent params.
     */
    val layoutParams: ViewGroup.LayoutParams

    val url: String
    val requestHeaders: Map<String, String>

    val functionalityConfig: FunctionalityConfig
    val securityConfig: SecurityConfig
    val javaScriptConfig: JavaScriptConfig

    /**
     * Nullable; the data class implementation defaults both this and the chrome client to null.
     */
    val bridgeConfig: BridgeConfig?
    val webChromeClient: WebChromeClient?
    val reloadTrigger: Int
}
