/*
 * Builds the Discover feed as a cold flow. It reads the viewed properties, the current recent
 * searches, and the device and member ids. It then fetches the feed and an ad composable, maps
 * them to a section model, and orders that model into display sections. On success it emits
 * Result.success and then logs result counts and a page view. Any error thrown in the flow body is
 * logged, reported unless it is an Apollo network error, and emitted as Result.failure. Feature
 * flags decide whether the ad section appears and whether the red dot is enabled.
 */
package com.belvelix.discover.domain.manager.usecase

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.discover.data.exception.DiscoverException
import com.belvelix.discover.domain.manager.analytics.DiscoverAnalyticsManager
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.domain.usecase.DiscoverFeedUseCase
import com.belvelix.discover.mapper.DiscoverUiMapper
import com.belvelix.discover.presentation.model.DiscoverSectionUiModel
import com.belvelix.discover.presentation.model.ftue.DiscoverFeedUiModel
import com.belvelix.discover.presentation.ui.state.DiscoverSection
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.models.DOMGEO_FILTERS_BY
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.ads.domain.FetchGenericAdUseCase
import com.obdato.functional.ads.domain.model.BannerAdSize
import com.obdato.functional.ads.domain.model.GenericAdInput
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own. Each call reads its data from the injected use cases,
 * settings and user store. The flow work in this class runs on ioDispatcher.
 */
class DiscoverDomainManagerImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val discoverFeedUseCase: DiscoverFeedUseCase,
    private val viewedPropertyUseCase: ViewedPropertiesUseCase,
    private val recentSearchUseCase: GetRecentSearchesUseCase,
    private val discoverUiMapper: DiscoverUiMapper,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val trackerManager: RDCTrackerManager,
    private val analyticsManager: DiscoverAnalyticsManager,
    private val notificationCountUseCase: GetUnreadNotificationCountUseCase,
    private val fetchGenericAdUseCase: FetchGenericAdUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : DiscoverDomainManager {

    /**
     * Chooses between two layouts. isFeedEmpty looks at only four lists, so a model whose only
     * data is reduced listings and news still gets the empty layout, and its reduced listings are
     * not shown.
     */
    fun getDiscoverSections(discoverUiModel: DiscoverSectionUiModel): List<DiscoverSection> {
        return buildList {
            if (isFeedEmpty(discoverUiModel)) {
                addEmptySections(discoverUiModel)
            } else {
                addHasDataSections(discoverUiModel)
            }
        }
    }

    /**
     * These sections are appended last in both layouts. The Braze card section is added
     * unconditionally, while news and resources are added only when their lists are non-empty.
     */
    private fun MutableList<DiscoverSection>.addBaseSections(
        discoverUiModel: DiscoverSectionUiModel,
    ) {
        // Braze content cards
        add(DiscoverSection.BrazeContentCardSection)
        // 4. NEWS/INSIGHTS
        if (discoverUiModel.newsAndInsights.isNotEmpty()) {
            add(
                DiscoverSection.NewsAndInsightsSection(
                    discoverUiModel.newsAndInsights
                )
            )
        }
        // 5. Resources
        if (discoverUiModel.resources.isNotEmpty()) {
            add(
                DiscoverSection.ResourcesSection(
                    discoverUiModel.resources
                )
            )
        }
    }

    /**
     * The flag defaults to false when passed to the use case. The section carries the ad content
     * exactly as the mapper produced it, and this helper is called only from the has-data layout.
     */
    private fun MutableList<DiscoverSection>.addAdContentSection(discoverUiModel: DiscoverSectionUiModel) {
        if (getFeatureFlagEnabledUseCase(FeatureKey.AND_DISCOVER_MEDIA, false)) {
            add(DiscoverSection.AdContentSection(discoverUiModel.adContent))
        }
    }

    /**
     * The empty layout always yields at least four entries: EmptyUserSection, either recent
     * searches or their empty placeholder, PreferenceCheckInSection, and the Braze card section.
     */
    private fun MutableList<DiscoverSection>.addEmptySections(
        discoverUiModel: DiscoverSectionUiModel,
    ) {
        // 1. EmptyUserSection...
        add(DiscoverSection.EmptyUserSection)

        // 2. Recent Search
        addRecentSearchSection(discoverUiModel)

        // 3. PreferenceCheckIn...
        add(DiscoverSection.PreferenceCheckInSection)

        // 4. Base sections...
        addBaseSections(discoverUiModel)
    }

    /**
     * Each data section here is added only when its list is non-empty. Recent search, preference
     * check-in and the base sections are added regardless, and the order of the add calls is the
     * display order. LatestUpdatesSection captures isNewToDiscover at build time, and the
     * neighborhood, reduced-listing and open-house sections share the same domzip model.
     */
    private fun MutableList<DiscoverSection>.addHasDataSections(
        discoverUiModel: DiscoverSectionUiModel,
    ) {
        // 1. Latest Updates
        if (discoverUiModel.latestUpdates.isNotEmpty()) {
            add(
                DiscoverSection.LatestUpdatesSection(
                    discoverUiModel.latestUpdates,
                    isNewToDiscover
                )
            )
        }
        // 2. Recent Search
        addRecentSearchSection(discoverUiModel)
        // 3. PreferenceCheckIn...
        add(DiscoverSection.PreferenceCheckInSection)
        // 4. Ad Section
        addAdContentSection(discoverUiModel)
        // 4. neighborhoods
        if (discoverUiModel.neighborhoods.isNotEmpty()) {
            add(
                DiscoverSection.NeighborhoodSection(
                    discoverUiModel.neighborhoods,
                    discoverUiModel.domzip
                )
            )
        }
        // 5. Reduced listings
        if (discoverUiModel.reducedListings.isNotEmpty()) {
            add(
                DiscoverSection.ReducedListingsSection(
                    discoverUiModel.reducedListings,
                    discoverUiModel.domzip
                )
            )
        }
        // 6. Market trends
        if (discoverUiModel.marketTrends.historicalTrends.isNotEmpty()) {
            add(
                DiscoverSection.MarketTrendsSection(discoverUiModel.marketTrends)
            )
        }

        // 7. Open Houses
        if (discoverUiModel.openHouses.isNotEmpty()) {
            add(
                DiscoverSection.OpenHouseSection(
                    openHouses = discoverUiModel.openHouses,
                    domzipUiModel = discoverUiModel.domzip
                )
            )
        }

        // 8. Base sections...
        addBaseSections(discoverUiModel)
    }

    /**
     * Exactly one of the two recent-search sections is added on each call, so the slot never
     * disappears from either layout.
     */
    private fun MutableList<DiscoverSection>.addRecentSearchSection(discoverUiModel: DiscoverSectionUiModel) {
        when {
            discoverUiModel.recentSearches.isNotEmpty() -> add(
                DiscoverSection.RecentSearchSection(
                    discoverUiModel.recentSearches
                )
            )

            else -> add(DiscoverSection.EmptyRecentSearchSection)
        }
    }

    /**
     * The total counts only new listings, price-reduced listings and open houses; neighborhoods
     * and articles appear only in the summary string. For example, 2 new, 1 reduced and 0 open
     * houses gives a total of 3. That is below the default threshold of 5, so the low-result event
     * and trackLowResultCount(3) are sent. The only caller uses the default threshold.
     */
    private fun trackFeedResults(
        feedResponse: DiscoverFeed,
        lowResultsThreshold: Int = 5
    ) {
        val totalResultCount =
            feedResponse.newListing.size + feedResponse.priceReduced.priceReducedList.size + feedResponse.openHouses.size

        // Track the count with New Relic for low or zero results
        RealtorLog.d(
            DiscoverDomainManagerImpl::class.simpleName,
            "DiscoverFeed Total Results: $totalResultCount"
        )
        // A total of 5 or more takes the else branch instead.
        if (totalResultCount < lowResultsThreshold) {
            val metadata =
                mapOf(
                    when (totalResultCount) {
                        0 -> "discoverZeroResultCount" to totalResultCount
                        else -> "discoverLowResultCount" to totalResultCount
                    }
                )
            trackerManager.logEvent(
                event = TrackingEvent.Custom(
                    Action.DISCOVER_LOW_OR_ZERO_RESULTS,
                    metadata,
                    group = DevAnalyticGroup.DISCOVER
                ),
                destination = TrackingDestination.NEW_RELIC
            )
            analyticsManager.trackLowResultCount(totalResultCount)
        } else {
            // This branch logs the effective count under a different action constant and sends
            // nothing to analyticsManager.trackLowResultCount.
            val metadata = mapOf("discoverEffectiveResultCount" to totalResultCount)
            trackerManager.logEvent(
                event = TrackingEvent.Custom(
                    Action.DISCOVER_FEED_LOW_RESULTS,
                    metadata,
                    group = DevAnalyticGroup.DISCOVER
                ),
                destination = TrackingDestination.NEW_RELIC
            )
        }

        // Produces a string such as
        // "latest_updates:2,reduced_listings:1,open_houses:0,neighborhoods:3,news:4" for the
        // page-view event.
        val summaryMetadata = buildList {
            add(
                "latest_updates:" + feedResponse.newListing.size,
            )
            add(
                "reduced_listings:" + feedResponse.priceReduced.priceReducedList.size,
            )
            add(
                "open_houses:" + feedResponse.openHouses.size,
            )
            add(
                "neighborhoods:" + feedResponse.neighborhoods.size,
            )
            add(
                "news:" + feedResponse.articles.size,
            )
        }.joinToString(",")

        // When the price-reduced data has no dominant zip, an empty string is sent instead of
        // null.
        val domzip = feedResponse.priceReduced.dominantZip?.county ?: ""

        // City and state come from the first new listing only. They are empty strings when there
        // are no new listings or that listing lacks address details.
        analyticsManager.trackPageView(
            totalResultCount,
            summaryMetadata,
            domzip,
            city = feedResponse.newListing.firstOrNull()?.addressDetails?.city ?: "",
            state = feedResponse.newListing.firstOrNull()?.addressDetails?.stateCode ?: "",
            filters = feedResponse.priceReduced.consumerCriteria
        )
    }

    /**
     * Apollo network exceptions are not reported. Every other failure, including the
     * DiscoverException raised for a null feed, is logged as a MAJOR handled exception.
     */
    private fun trackFailure(exception: Throwable) {
        if (exception is ApolloNetworkException) return

        trackerManager.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.DISCOVER_FAILED,
                throwable = exception,
                group = DevAnalyticGroup.DISCOVER,
                severity = SeverityLevel.MAJOR,
            ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }

    /**
     * Reduced listings, recent searches, news and resources do not count toward emptiness here.
     */
    private fun isFeedEmpty(discoverUiModel: DiscoverSectionUiModel): Boolean = discoverUiModel.openHouses.isEmpty() &&
        discoverUiModel.neighborhoods.isEmpty() &&
        discoverUiModel.marketTrends.historicalTrends.isEmpty() &&
        discoverUiModel.latestUpdates.isEmpty()

    /**
     * This returns false unless the flag use case reports the red-dot key as enabled.
     */
    override fun isRedDotEnabled(): Boolean = getFeatureFlagEnabledUseCase(FeatureKey.AND_DISCOVER_RED_DOT, false)

    /**
     * This getter reads settings on every access, so the value is never cached by this class.
     */
    private val isNewToDiscover: Boolean
        get() = settings.isNewToDiscover()

    override fun getDiscoverFeed(
        lastVisitedDate: Date?,
        forceRefresh: Boolean,
    ): Flow<Result<DiscoverFeedUiModel>> {
        // Because the flow is cold, each new collection repeats every read and fetch below. The
        // flowOn at the end runs this builder and the catch block on ioDispatcher.
        return flow {
            // Get the latest list of viewed properties
            val viewedProperties = viewedPropertyUseCase.getViewedProperties()
            // first() takes only the current emission and suspends until one arrives. If that flow
            // completes without emitting, first throws NoSuchElementException, which catch turns
            // into a failure result.
            val recentSearches = recentSearchUseCase.getRecentSearches().first()
            // With no recent searches this is null, so city, county and state below become empty
            // strings.
            val topPrioritySearch = recentSearches.firstOrNull()

            val rdcDeviceId = settings.getDeviceId()
            // When no member is signed in, memberId is null and an empty id is sent.
            val rdcMemberId = userStore.memberId.orEmpty()
            val city = topPrioritySearch?.city.orEmpty()
            val county = topPrioritySearch?.county.orEmpty()
            val state = topPrioritySearch?.stateCode.orEmpty()

            val feed =
                discoverFeedUseCase.getDiscoverFeed(
                    visitorId = rdcDeviceId,
                    memberId = rdcMemberId,
                    lastVisitedDate = lastVisitedDate,
                    city = city,
                    county = county,
                    stateCode = state,
                    forceRefresh = forceRefresh,
                    filterBy = DOMGEO_FILTERS_BY,
                )
            // The ad composable is built before the feed is checked for null, so it is built even
            // when the call later fails.
            val adContentComposableProvider =
                fetchGenericAdUseCase.buildAdComposable(
                    BannerAdSize.FLUID,
                    GenericAdInput(
                        adPosition = "NATIVE1",
                        section = "DISCOVER",
                    )
                )
            // A null feed becomes a DiscoverException. The catch block below turns it into
            // Result.failure and reports it.
            val data = feed ?: throw DiscoverException("Data is null")
            val discoverUiModel = discoverUiMapper.toDiscoverSectionUiModel(
                discoverFeed = data,
                viewedProperties = viewedProperties,
                recentSearches = recentSearches,
                adContent = adContentComposableProvider
            )
            // getDiscoverSections applies the empty or has-data layout to the mapped model.
            val discoverUiFeedModel = DiscoverFeedUiModel(getDiscoverSections(discoverUiModel))
            // Data is emitted before tracking runs, so the collector receives the feed without
            // waiting for analytics.
            emit(Result.success(discoverUiFeedModel))
            // Tracking runs only after a successful emit. Because it runs inside the flow body, an
            // exception thrown here reaches catch and is emitted as a failure after the success.
            trackFeedResults(data)
        }.catch { throwable ->
            RealtorLog.e(
                DiscoverDomainManagerImpl::class.simpleName,
                throwable.message,
                throwable
            )
            // The failure is logged first and then reported, subject to the network-exception
            // skip.
            trackFailure(throwable)
            // The catch block emits Result.failure instead of rethrowing, so collectors receive
            // errors from the flow body as values and the flow completes normally.
            emit(Result.failure(throwable))
        }.flowOn(ioDispatcher)
    }

    /**
     * flowOn moves the use case's upstream work onto ioDispatcher, while collection stays on the
     * caller's context.
     */
    override fun getUnreadNotificationCount(): Flow<Int> = notificationCountUseCase()
        .flowOn(ioDispatcher)
}
