package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.SecurityConfig
import javax.inject.Inject

class GetSecurityConfigUseCaseImpl @Inject constructor(): GetSecurityConfigUseCase {
    override operator fun invoke(): SecurityConfig {
        // The built config carries its own fixed settings; a new instance on each call.
        return SecurityConfig()
    }
}
