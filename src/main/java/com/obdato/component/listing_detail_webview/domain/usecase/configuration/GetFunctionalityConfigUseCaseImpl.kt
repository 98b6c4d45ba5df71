package com.obdato.component.listing_detail_webview.domain.usecase.configuration

import com.obdato.component.listing_detail_webview.presentation.ui.webview.config.FunctionalityConfig

class GetFunctionalityConfigUseCaseImpl: GetFunctionalityConfigUseCase {
    override operator fun invoke(): FunctionalityConfig {
        // Fixed values that no input changes, so editing a flag here changes it for every listing
        // page.
        return FunctionalityConfig(
            hideActionButton = true,
            hideScheduleShowing = true,
            hideCalculateMonthlyPayments = false,
            hideRequestInfoLink = false,
            hideGetDirections = false,
            shouldProvideSeo = true,
            shouldProvidePartnerId = true,
            getGeoLocation = true,
            openMenuInNewTab = false,
            hideChatMenu = true,
        )
    }
}
