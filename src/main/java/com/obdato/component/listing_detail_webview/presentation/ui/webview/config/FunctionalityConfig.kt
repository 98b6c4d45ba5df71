package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

import android.webkit.WebSettings

/**
 * WebView Functionality Configuration
 */
data class FunctionalityConfig(
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,

    val builtInZoomControls: Boolean = false,
    val mediaPlaybackRequiresUserGesture: Boolean = false,

    val setGeolocationEnabled: Boolean = false,

    val loadWithOverviewMode: Boolean = true,
    val useWideViewPort: Boolean = true,

    val cacheMode: Int = WebSettings.LOAD_DEFAULT,

    val loadsImagesAutomatically: Boolean = true,
    val blockNetworkImage: Boolean = false,

    val setSupportMultipleWindows: Boolean = false,
)
