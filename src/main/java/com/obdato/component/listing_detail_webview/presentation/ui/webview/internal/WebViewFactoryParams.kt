package com.obdato.component.listing_detail_webview.presentation.ui.webview.internal

import android.content.Context
import android.webkit.WebViewClient
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs

/**
 * Parameters for creating a WebView.
 *
 * @property context Context used to create the WebView.
 * @property inputs Container inputs with URL, headers, settings and layout parameters.
 * @property webViewClient Host-provided WebViewClient implementation.
 * @property outputs Output lambdas for popup URLs and bridge availability.
 */
internal data class WebViewFactoryParams(
    val context: Context,
    val inputs: WebViewContainerInputs,
    val webViewClient: WebViewClient,
    val outputs: WebViewFactoryOutputs,
)
