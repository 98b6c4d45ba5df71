/*
 * Turns a home-screen navigation intent into a search results navigation by reading its string
 * extras. The "homeNavigationType" extra picks the branch. Three branches build a SearchInput from
 * city, state and description (plus a neighborhood in one) and wrap it in an
 * IntentDestination.SRP. The recent-search branch passes a search id as a deep-link parse result
 * instead. Each branch first switches to the SEARCH bottom-nav tab and then hands its target to
 * appRouter.
 */
package com.obdato.home.presentation.vm

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.search_business.domain.extension.withCityForSale
import com.obdato.functional.search_business.domain.extension.withCityPriceReduced
import com.obdato.functional.search_business.domain.extension.withNeighborhood
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.home.navigation.HomeNavigationTarget

internal suspend fun HomeViewModel.handleHomeNavigationTarget(target: HomeNavigationTarget) {
    // Without a "homeNavigationType" extra nothing happens. A value that matches no branch below
    // is also ignored, since the when has no else.
    val navigationType = target.intent.getStringExtra("homeNavigationType") ?: return
    when (navigationType) {
        "discoverOpenHouses" -> {
            // Missing extras become empty strings, so a missing city reaches withCityForSale as ""
            // rather than null.
            val city = target.intent.getStringExtra("city").orEmpty()
            val state = target.intent.getStringExtra("state").orEmpty()
            val description = target.intent.getStringExtra("description").orEmpty()
            val intentDestination = IntentDestination.SRP(
                baseSearchInput = SearchInput().withCityForSale(
                    city,
                    state,
                    description,
                ),
            )
            // In every branch the tab switch comes before appRouter.navigate, so the SEARCH tab is
            // requested before the results target is sent.
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromIntent(
                intentDestination = intentDestination,
            ))
        }

        "ReducedListings" -> {
            val city = target.intent.getStringExtra("city").orEmpty()
            val state = target.intent.getStringExtra("state").orEmpty()
            val description = target.intent.getStringExtra("description").orEmpty()
            val intentDestination = IntentDestination.SRP(
                baseSearchInput = SearchInput().withCityPriceReduced(
                    city,
                    state,
                    description,
                ),
            )
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromIntent(
                intentDestination = intentDestination,
            ))
        }

        "discoverNeighborhood" -> {
            // The neighborhood name goes last to withNeighborhood, after city, state and
            // description.
            val neighborhood = target.intent.getStringExtra("neighborhoodName").orEmpty()
            val city = target.intent.getStringExtra("city").orEmpty()
            val state = target.intent.getStringExtra("state").orEmpty()
            val description = target.intent.getStringExtra("description").orEmpty()
            val intentDestination = IntentDestination.SRP(
                baseSearchInput = SearchInput().withNeighborhood(
                    city,
                    state,
                    description,
                    neighborhood,
                ),
            )
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromIntent(
                intentDestination = intentDestination,
            ))
        }

        "discoverRecentSearch" -> {
            // A missing "searchId" gives an empty id. That id is still wrapped in
            // DeepLinkParseResult.RecentSearch and sent through FromDeeplink rather than
            // FromIntent.
            val searchId = target.intent.getStringExtra("searchId").orEmpty()
            switchToTab(HomeBottomNavFeatureType.SEARCH)
            appRouter.navigate(SRPNavigationTarget.FromDeeplink(
                parseResult = DeepLinkParseResult.RecentSearch(searchId),
            ))
        }
    }
}
