/*
 * Holds, in one immutable value, every section the discover feed screen renders, from latest
 * listing updates through resource highlights.
 */
package com.belvelix.discover.presentation.model

import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel

/**
 * Only domzip may be null, and marketTrends is one required model; every other section is a list,
 * which may be empty.
 */
data class DiscoverFeedUiModel(
    val latestUpdates: List<LatestListingUpdateUiModel>,
    val recentSearches: List<RecentSearchUiModel>,
    val neighborhoods: List<NeighborhoodExploreUiModel>,
    val reducedListings: List<ReducedPriceListingUiModel>,
    val marketTrends: MarketTrendsUiModel,
    val domzip: DomzipUiModel?,
    val openHouses: List<OpenHouseListingCollectionUiModel>,
    val newsAndInsights: List<NewsAndInsightUiModel>,
    val resources: List<ResourceHighlightUiModel>
)
