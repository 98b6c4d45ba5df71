package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.SecurityConfig

class GetSecurityConfigUseCaseImpl: GetSecurityConfigUseCase {
    override operator fun invoke(): SecurityConfig {
        // Fixed values, and a new instance on each call, so hasCertErrorBeenHandled starts false
        // every time.
        return SecurityConfig(
            hasCertErrorBeenHandled = false,
            shouldFavorSafeBrowsing = false
        )
    }
}
