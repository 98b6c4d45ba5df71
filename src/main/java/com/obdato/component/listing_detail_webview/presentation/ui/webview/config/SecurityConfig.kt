package com.obdato.component.listing_detail_webview.presentation.ui.webview.config

import android.webkit.WebSettings

/**
 * WebView Security Configuration
 */
data class SecurityConfig(
    val allowFileAccess: Boolean = false,
    val allowContentAccess: Boolean = false,

    val mixedContentMode: Int = WebSettings.MIXED_CONTENT_NEVER_ALLOW,
)
