package com.belvelix.discover.presentation.ui.state

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel

/**
 * Sealed, so a `when` over sections must cover every subclass listed here, and adding one makes
 * each such `when` handle it.
 */
sealed class DiscoverSection {
	data class LatestUpdatesSection(
		val latestUpdates: List<*>,
		val isNewToDiscover: Boolean
	) : DiscoverSection()

	data class RecentSearchSection(val recentSearches: List<*>) : DiscoverSection()

	object BrazeContentCardSection : DiscoverSection()

	data object PreferenceCheckInSection : DiscoverSection()

	object EmptyRecentSearchSection : DiscoverSection()

	object EmptyUserSection : DiscoverSection()

	data class ReducedListingsSection(
		val reducedListings: List<*>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class OpenHouseSection(
		val openHouses: List<*>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class NeighborhoodSection(
		val neighborhoods: List<*>,
		val domzipUiModel: DomzipUiModel?,
	) : DiscoverSection()

	data class MarketTrendsSection(val marketTrends: MarketTrendsUiModel) : DiscoverSection()

	data class NewsAndInsightsSection(val newsAndInsights: List<*>) : DiscoverSection()

	data class ResourcesSection(val resources: List<*>) : DiscoverSection()

	/**
	 * Equality compares the lambda by reference, so two sections built with different lambda
	 * instances are never equal.
	 */
	data class AdContentSection(val adContent: (Lifecycle, ViewGroup) -> Unit) : DiscoverSection()

}
