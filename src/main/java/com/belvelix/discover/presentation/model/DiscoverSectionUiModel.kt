package com.belvelix.discover.presentation.model

import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel

/**
 * Only domzip may be null; the list sections can be empty instead. adContent is a lambda, so two
 * instances are equal only when they share the same lambda.
 */
data class DiscoverSectionUiModel(
    val latestUpdates: List<LatestUpdateUiModel>,
    val recentSearches: List<RecentSearchUiModel>,
    val neighborhoods: List<NeighborhoodUiModel>,
    val reducedListings: List<ReducedListingsUiModel>,
    val marketTrends: MarketTrendsUiModel,
    val domzip: DomzipUiModel?,
    val openHouses: List<OpenHouseUiModel>,
    val newsAndInsights: List<MediaUiModel>,
    val resources: List<MediaUiModel>,
    val adContent: @Composable () -> Unit,
)
