/*
 * Renders the discover feed as one lazy vertical list with one item per entry in
 * discoverUiState.discoverSections, in list order. DiscoverSuccessScreen sets up the list
 * container with its padding, spacing and remembered scroll state, then passes its LazyListScope
 * to populateSections, which maps each section variant to its component. Most sections draw only
 * from their own data plus the shared viewAction callback. The preference check-in and
 * content-card sections instead read the separately passed preferencesCheckInUiState and card, and
 * draw nothing when those are null. User events leave through viewAction,
 * preferenceCheckInViewAction or discoverFeedContentCardCallbacks.
 */
package com.belvelix.discover.presentation.ui.screen

import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.discover.component.discoverFeedContentCard.model.DiscoverFeedContentCard
import com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.model.DiscoverFeedContentCardCallBacks
import com.belvelix.discover.presentation.ui.component.DiscoverAdCard
import com.belvelix.discover.presentation.ui.component.DiscoverBrazeContentCard
import com.belvelix.discover.presentation.ui.component.DiscoverEmptyRecentSearch
import com.belvelix.discover.presentation.ui.component.DiscoverEmptyState
import com.belvelix.discover.presentation.ui.component.DiscoverLatestUpdates
import com.belvelix.discover.presentation.ui.component.DiscoverMarketTrends
import com.belvelix.discover.presentation.ui.component.DiscoverNeighborhoods
import com.belvelix.discover.presentation.ui.component.DiscoverNewsAndInsights
import com.belvelix.discover.presentation.ui.component.DiscoverOpenHouses
import com.belvelix.discover.presentation.ui.component.DiscoverRecentSearches
import com.belvelix.discover.presentation.ui.component.DiscoverReducedListings
import com.belvelix.discover.presentation.ui.component.DiscoverResourcesAndTips
import com.belvelix.discover.presentation.ui.state.DiscoverSection
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.presentation.ui.state.DiscoverUiState
import com.belvelix.realtor.common.ui.components.helpers.rememberListAndScrollState
import com.obdato.component.preferences_checkin.presentation.ui.screen.DiscoverPreferenceCheckInSection
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInUiState

@Composable
fun DiscoverSuccessScreen(
    discoverUiState: DiscoverUiState,
    preferencesCheckInUiState: PreferencesCheckInUiState,
    card: DiscoverFeedContentCard?,
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit,
    discoverFeedContentCardCallbacks: DiscoverFeedContentCardCallBacks,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit
) {
    // spacedBy puts 30dp between neighbouring items only, and the 20dp vertical content padding
    // adds space before the first item and after the last. The scroll state is obtained under the
    // fixed key "Discovery".
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        state = rememberListAndScrollState("Discovery")
    ) {
        // populateSections is a plain function rather than a LazyListScope extension, so the
        // list's receiver is passed explicitly as the last argument.
        populateSections(
            discoverUiState,
            viewAction,
            preferencesCheckInUiState,
            card,
            preferenceCheckInViewAction,
            discoverFeedContentCardCallbacks,
            this
        )
    }
}

/**
 * Adds one lazy item per section to the given scope. The check-in and content-card branches need
 * the extra state and callbacks, which is why they travel alongside discoverUiState.
 */
private fun populateSections(
    discoverUiState: DiscoverUiState,
    viewAction: (DiscoverViewAction) -> Unit,
    preferencesCheckInUiState: PreferencesCheckInUiState,
    card: DiscoverFeedContentCard?,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
    discoverFeedContentCardCallbacks: DiscoverFeedContentCardCallBacks,
    lazyColumn: LazyListScope
) {

    // Keys are list positions, so they are always unique but tied to position rather than to a
    // section. For example, if the section at index 0 is removed, the section that was at index 1
    // takes key 0 and inherits whatever that key had remembered. Every item reports the same
    // content type, so item compositions are reused across different section variants. In the
    // PreferenceCheckInSection branch, a null currentQuestion leaves the item in the list but
    // draws nothing.
    lazyColumn.itemsIndexed(
        discoverUiState.discoverSections,
        key = { index, _ -> index },
        contentType = { _, _ -> DiscoverSection::class.java },
        itemContent = { _, discoverSection ->
            when (discoverSection) {
                is DiscoverSection.LatestUpdatesSection -> DiscoverLatestUpdates(
                    discoverSection.latestUpdates,
                    showSubtitle = discoverSection.isNewToDiscover,
                    viewAction = viewAction
                )

                is DiscoverSection.EmptyUserSection -> DiscoverEmptyState(
                    viewAction = viewAction
                )

                is DiscoverSection.RecentSearchSection -> DiscoverRecentSearches(
                    discoverSection.recentSearches, viewAction = viewAction
                )

                is DiscoverSection.EmptyRecentSearchSection -> DiscoverEmptyRecentSearch(
                    viewAction = viewAction
                )

                is DiscoverSection.NeighborhoodSection -> DiscoverNeighborhoods(
                    discoverSection.neighborhoods,
                    discoverSection.domzipUiModel,
                    viewAction = viewAction
                )

                is DiscoverSection.PreferenceCheckInSection -> preferencesCheckInUiState.currentQuestion?.let { preferenceQuestion ->
                    DiscoverPreferenceCheckInSection(
                        preferenceQuestion,
                        preferenceCheckInViewAction = preferenceCheckInViewAction
                    )
                }

                is DiscoverSection.ReducedListingsSection -> DiscoverReducedListings(
                    reducedListings = discoverSection.reducedListings,
                    model = discoverSection.domzipUiModel,
                    viewAction = viewAction
                )

                is DiscoverSection.MarketTrendsSection -> DiscoverMarketTrends(
                    discoverSection.marketTrends,
                    viewAction = viewAction
                )

                is DiscoverSection.OpenHouseSection -> DiscoverOpenHouses(
                    discoverSection.openHouses,
                    discoverSection.domzipUiModel,
                    viewAction = viewAction
                )

                is DiscoverSection.BrazeContentCardSection -> card?.let {
                    // This runs only when card is non-null. A BrazeContentCardSection with no card
                    // still takes an item slot but draws nothing, and the card's callbacks go
                    // straight to the component.
                    DiscoverBrazeContentCard(
                        discoverFeedContentCardCallbacks,
                        it
                    )
                }

                is DiscoverSection.NewsAndInsightsSection -> DiscoverNewsAndInsights(
                    newsAndInsights = discoverSection.newsAndInsights,
                    viewAction = viewAction
                )

                is DiscoverSection.ResourcesSection -> DiscoverResourcesAndTips(
                    resourcesAndTips = discoverSection.resources,
                    viewAction = viewAction
                )

                is DiscoverSection.AdContentSection -> DiscoverAdCard(
                    adContent = discoverSection.adContent,
                )
            }
        }
    )
}
