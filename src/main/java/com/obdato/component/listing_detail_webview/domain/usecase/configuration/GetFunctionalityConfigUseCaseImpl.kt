package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.FunctionalityConfig
import javax.inject.Inject

class GetFunctionalityConfigUseCaseImpl @Inject constructor(): GetFunctionalityConfigUseCase {
    override operator fun invoke(): FunctionalityConfig {
        // The built config carries its own fixed settings, the same for every listing page.
        return FunctionalityConfig()
    }
}
