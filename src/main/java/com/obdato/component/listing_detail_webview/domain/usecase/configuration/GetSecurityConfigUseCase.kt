/*
 * Supplies the SecurityConfig for the WebView through a single invoke call.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.SecurityConfig

interface GetSecurityConfigUseCase {
    operator fun invoke(): SecurityConfig
}
