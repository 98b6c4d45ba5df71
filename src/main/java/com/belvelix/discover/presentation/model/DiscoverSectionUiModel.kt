/*
 * Gathers every section of content for the Discover screen into one immutable value. Most sections
 * are lists of shared UI models. There is also a single market-trends model, an optional domzip
 * model and a composable slot for ad content.
 */
package com.belvelix.discover.presentation.model

import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel

/**
 * The generated equals compares adContent by reference, because it is a lambda. Two instances with
 * identical lists are therefore unequal if they hold different lambda instances. domzip is the
 * only nullable field.
 */
data class DiscoverSectionUiModel(
    val latestUpdates: List<LatestUpdateUiModel>,
    val recentSearches: List<RecentSearchUiModel>,
    val neighborhoods: List<NeighborhoodUiModel>,
    val reducedListings: List<ReducedListingUiModel>,
    val marketTrends: MarketTrendsUiModel,
    val domzip: DomzipUiModel?,
    val openHouses: List<OpenHouseUiModel>,
    val newsAndInsights: List<NewsAndInsightUiModel>,
    val resources: List<ResourceUiModel>,
    val adContent: @Composable () -> Unit,
)
