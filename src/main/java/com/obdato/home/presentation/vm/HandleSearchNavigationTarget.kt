/*
 * Dispatches a SearchNavigationTarget by the type of its parameters. It switches to the SEARCH tab
 * and routes to the results screen. Parameter types other than the two handled here are ignored.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import com.belvelix.realtor.functional.navigation.models.searchparams.SearchHomesDiscoverEmptyStateParameters
import com.belvelix.realtor.functional.navigation.models.searchparams.SrpDeepLinkNavigationParameters
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget

internal suspend fun HomeViewModel.handleSearchNavigationTarget(target: SearchNavigationTarget) {
    when (val params = target.parameters) {
        is SearchHomesDiscoverEmptyStateParameters -> {
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromIntent(
                intentDestination = IntentDestination.SearchHomes
            ))
        }

        is SrpDeepLinkNavigationParameters -> {
            // The parse result is stored in sharedDeepLinkHolder before the tab switch and the
            // router call, so the holder is already set when the deep-link target is navigated.
            sharedDeepLinkHolder.setParseResult(params.parseResult)
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromDeeplink(
                parseResult = params.parseResult
            ))
            // After routing, the original uri is also handed to navigateMapOptionsUseCase.
            navigateMapOptionsUseCase.navigateToSearch(
                uri = params.uri,
            )
        }

        else -> Unit
    }
}
