/*
 * Defines the closed set of section kinds that DiscoverUiState holds as an ordered list, each case
 * carrying the UI models it shows, or nothing for the object cases. Because the class is sealed, a
 * `when` over DiscoverSection can be exhaustive without an else branch, so adding a case makes
 * each such `when` fail to compile until it handles it. Three list sections pair their items with
 * an optional DomzipUiModel.
 */
package com.belvelix.discover.presentation.ui.state

import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel
import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel

sealed class DiscoverSection {
	data class LatestUpdatesSection(
		val latestUpdates: List<LatestUpdateUiModel>,
		val isNewToDiscover: Boolean
	) : DiscoverSection()

	data class RecentSearchSection(val recentSearches: List<RecentSearchUiModel>) : DiscoverSection()

	object BrazeContentCardSection : DiscoverSection()

	/**
	 * Being a data object, this prints as its plain name from toString, while the plain objects
	 * print their class name with a hash.
	 */
	data object PreferenceCheckInSection : DiscoverSection()

	object EmptyRecentSearchSection : DiscoverSection()

	object EmptyUserSection : DiscoverSection()

	/**
	 * The DomzipUiModel may be null regardless of whether the listing list is empty.
	 */
	data class ReducedListingsSection(
		val reducedListings: List<ReducedListingUiModel>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class OpenHouseSection(
		val openHouses: List<OpenHouseUiModel>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class NeighborhoodSection(
		val neighborhoods: List<NeighborhoodUiModel>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class MarketTrendsSection(val marketTrends: MarketTrendsUiModel) : DiscoverSection()

	data class NewsAndInsightsSection(val newsAndInsights: List<NewsAndInsightUiModel>) : DiscoverSection()

	data class ResourcesSection(val resources: List<ResourceUiModel>) : DiscoverSection()

	/**
	 * Data class equality compares this lambda by reference, so two instances with different
	 * lambdas are unequal even if they draw the same content.
	 */
	data class AdContentSection(val adContent: @Composable () -> Unit) : DiscoverSection()

}
