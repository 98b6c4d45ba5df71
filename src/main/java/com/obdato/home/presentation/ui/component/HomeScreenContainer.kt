/*
 * Picks the body shown for the selected bottom-nav tab. For MY_HOME and HUB it may show
 * MyHomeFullInteropScreen, filled from the search-location state, in place of the item's own
 * content. Any other type always renders item.content().
 */
package com.obdato.home.presentation.ui.component

import androidx.compose.runtime.Composable
import com.belvelix.realtor.myhome.ui.MyHomeFullInteropScreen
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.domain.model.HomeBottomNavItemSelection
import com.obdato.home.presentation.model.SearchLocationUiState

@Composable
fun HomeScreenContainer(
    navItemSelection: HomeBottomNavItemSelection,
    searchLocationUiState: SearchLocationUiState
) {
    // The URL is read once into a local val, so the null checks below smart-cast it to non-null
    // for the screen call.
    val homeUrl = searchLocationUiState.homeUrlWithSlugId

    when (navItemSelection.item.type) {
        HomeBottomNavFeatureType.MY_HOME -> {
            // MY_HOME shows the interop screen whenever a home URL exists and otherwise falls back
            // to the item's content.
            if (homeUrl != null) {
                MyHomeFullInteropScreen(
                    addressSlug = searchLocationUiState.addressSlug,
                    compareAgents = searchLocationUiState.contactAgent,
                    homeUrlWithSlugId = homeUrl,

                    )
            } else {
                navItemSelection.item.content()
            }
        }

        HomeBottomNavFeatureType.HUB -> {
            // HUB also needs showClaimedHomeRmn, so a null URL or a false flag falls back to the
            // item's content.
            if (searchLocationUiState.showClaimedHomeRmn && homeUrl != null) {
                MyHomeFullInteropScreen(
                    addressSlug = searchLocationUiState.addressSlug,
                    compareAgents = searchLocationUiState.contactAgent,
                    homeUrlWithSlugId = homeUrl,
                )
            } else {
                navItemSelection.item.content()
            }
        }

        else -> navItemSelection.item.content()
    }
}
