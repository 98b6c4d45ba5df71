/*
 * Turns the Discover feed's domain models into the UI models the Discover screen draws, and
 * formats prices, dates, addresses, home descriptions and saved-search filters into display
 * strings. toDiscoverSectionUiModel is the entry point: it hands the feed, the viewed properties
 * and the recent searches to one mapper per section and gathers the results into a single
 * DiscoverSectionUiModel. Listing cards get a viewed flag by matching property ids against the
 * viewed properties. The latest-updates section merges three listing sources, drops duplicates,
 * sorts them by last update date, keeps five and appends an ad when a feature flag is on. Lot-size
 * formatting failures are reported through the tracker manager and become empty text instead of
 * propagating.
 */
package com.belvelix.discover.mapper

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.discover.data.local.ResourceType
import com.belvelix.discover.domain.model.AddressDetails
import com.belvelix.discover.domain.model.Article
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.domain.model.DominantZip
import com.belvelix.discover.domain.model.HomeDescription
import com.belvelix.discover.domain.model.MarketTrends
import com.belvelix.discover.domain.model.Neighborhood
import com.belvelix.discover.domain.model.NewListing
import com.belvelix.discover.domain.model.OpenHouse
import com.belvelix.discover.domain.model.PriceReduced
import com.belvelix.discover.domain.model.Resource
import com.belvelix.discover.presentation.model.DiscoverSectionUiModel
import com.belvelix.discover.util.PropertyType
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.common.ui.components.helpers.getShortPrice
import com.belvelix.realtor.common.ui.components.helpers.pluralize
import com.belvelix.realtor.common.ui.components.helpers.toVicoChartData
import com.belvelix.realtor.common.ui.components.helpers.xToYearMonthDecimalData
import com.belvelix.realtor.common.ui.components.uimodels.BoundaryUiModel
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.HistoricalTrendsUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NewsAndInsightUiModel
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyLatestUpdateUiModel
import com.belvelix.realtor.common.ui.components.uimodels.RecentSearchUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiType
import com.belvelix.realtor.common.ui.components.uimodels.SchoolUiModel
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.extensions.toFormattedDate
import com.belvelix.realtor_core.extensions.toFormattedDateTime
import com.belvelix.realtor_core.extensions.toFormattedNumber
import com.belvelix.realtor_core.extensions.toFormattedPrice
import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException
import com.belvelix.realtor_core.javalib.model.ISearch
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.entryOf
import com.obdato.functional.property_business.viewed_properties.domain.model.ViewedProperty
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Maps Discover domain models to Presentation layer UI models.
 *
 * ## Responsibilities:
 * - Transform domain entities to UI models
 * - Format data for display (prices, dates, addresses)
 */
class DiscoverUiMapper(
    private val trackerManager: RDCTrackerManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) {
    /**
     * Converts the complete DiscoverFeed domain model to DiscoverSectionUiModel.
     *
     * @param discoverFeed The domain model containing all discover feed data
     * @return DiscoverSectionUiModel ready for presentation layer
     */
    fun toDiscoverSectionUiModel(
        discoverFeed: DiscoverFeed,
        viewedProperties: List<ViewedProperty>,
        recentSearches: List<ISearch>,
        adContent: @Composable () -> Unit
    ): DiscoverSectionUiModel {
        // The price-reduced list feeds both latestUpdates and reducedListings, and the open-house
        // list feeds both latestUpdates and openHouses, so one property can show up in several
        // sections. domzip stays null when the feed carries no dominant zip. The same adContent
        // lambda goes into the latest-updates list and onto the section model.
        return DiscoverSectionUiModel(
            latestUpdates = buildLatestUpdates(
                discoverFeed.newListing,
                discoverFeed.priceReduced.priceReducedList,
                discoverFeed.openHouses,
                viewedProperties = viewedProperties,
                adContent
            ),
            recentSearches = toRecentSearchUiModels(recentSearches),
            neighborhoods = toNeighborhoodUiModels(discoverFeed.neighborhoods),
            reducedListings = toReducedListingUiModels(discoverFeed.priceReduced.priceReducedList),
            domzip = discoverFeed.priceReduced.dominantZip?.let { toDomzipUiModel(it) },
            marketTrends = toMarketTrendsUiModel(discoverFeed.marketTrends),
            openHouses = toOpenHouseUiModels(discoverFeed.openHouses, viewedProperties),
            newsAndInsights = toNewsAndInsightUiModels(discoverFeed.articles),
            resources = toResourceUiModels(discoverFeed.resources),
            adContent = adContent
        )
    }

    /**
     * Builds the latest updates section for the discover feed.
     *
     * Aggregates property updates from three sources (new listings, reduced listings, open houses),
     * filtering out items without thumbnails, and returns the first 5 sorted by last update.
     *
     * @param newListings New property listings
     * @param reducedListings Price reduced listings
     * @param openHouses Open house properties
     * @param viewedProperties Previously viewed properties
     * @param adContent Ad content added when the discover media feature is enabled
     * @return List of up to 5 latest update models, followed by the ad when enabled
     */
    fun buildLatestUpdates(
        newListings: List<NewListing>,
        reducedListings: List<PriceReduced>,
        openHouses: List<OpenHouse>,
        viewedProperties: List<ViewedProperty>,
        adContent: @Composable () -> Unit
    ): List<com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel> {
        // Step 1: Transform domain models to UI models
        val allUpdates = buildList {
            // Add order matters: Step 2 runs distinctBy before sorting, so a property present in
            // several sources keeps the first copy added. A home that is both new and reduced
            // keeps the new-listing model, with priceReduced 0.0 and daysOnRealtor filled in.
            addAll(toNewListingUiModels(newListings, viewedProperties).map { LatestUpdateUiModel.PropertyItem(it) })
            // The three mappers fill every card field, so a property's card is fully built no
            // matter which source's copy later survives deduplication.
            addAll(mapReducedListings(reducedListings, viewedProperties).map { LatestUpdateUiModel.PropertyItem(it) })
            addAll(toOpenHouseListingUiModels(openHouses, viewedProperties).map { LatestUpdateUiModel.PropertyItem(it) })
        }

        // Step 2: Sorted latest updates (remove duplicates and updates without thumbnail)
        val lastUpdateDates = (newListings.map { it.propertyId to it.lastUpdateDate } +
            reducedListings.map { it.propertyId to it.lastUpdateDate } +
            openHouses.map { it.propertyId to it.lastUpdateDate }).reversed().toMap()
        // toMap keeps the last value for a repeated key, so reversing first lets the earliest
        // source win, just as distinctBy keeps the earliest copy. Example: id A as a new listing
        // dated Jan 5 and as a reduction dated Jan 9 gives [A→Jan5, A→Jan9], reversed [A→Jan9,
        // A→Jan5], and the map holds A→Jan5. The thumbnail filter runs before distinctBy, so a
        // copy without a photo is skipped and a later copy can survive, still sorted by the first
        // source's date. A null date sorts last in descending order.
        val latestUpdates = allUpdates.asSequence()
            .filterIsInstance<LatestUpdateUiModel.PropertyItem>()
            .map { it.property }
            .filter { it.thumbnail.isNotEmpty() }
            .distinctBy { it.propertyId }
            .sortedByDescending { lastUpdateDates[it.propertyId] }
            .take(5)
            .map { LatestUpdateUiModel.PropertyItem(it) }
            .toMutableList<LatestUpdateUiModel>()

        // Step 3: Add ad if it's enabled on FeatureToggles
        if (
            getFeatureFlagEnabledUseCase.invoke(FeatureKey.AND_DISCOVER_MEDIA, false)
        ) {
            // The ad goes after the five property items, so the returned list can hold up to six
            // entries.
            latestUpdates.add(LatestUpdateUiModel.AdItem(adContent = adContent))
        }

        // This is a mutable list returned through a read-only List type.
        return latestUpdates
    }


    /**
     * Only new listings fill daysOnRealtor, and only for listings up to 7 days old; the other two
     * sources always pass an empty string.
     */
    private fun toNewListingUiModels(
        newListings: List<NewListing>,
        viewedProperties: List<ViewedProperty>
    ): List<PropertyLatestUpdateUiModel> {
        // Each new listing becomes a card whose missing address, price, description or dates
        // become empty strings. Cards with an empty thumbnail are kept here and removed later in
        // buildLatestUpdates. lastUpdateAt is only display text; sorting uses the raw dates. The
        // viewed flag scans every viewed property for each listing.
        return newListings.map { property ->
            PropertyLatestUpdateUiModel(
                propertyId = property.propertyId,
                thumbnail = property.primaryPhoto,
                address = property.addressDetails?.let { formatAddress(it) } ?: "",
                price = property.listPrice?.toFormattedPrice() ?: "",
                homeDescription = property.homeDescription?.let { formatHomeDescription(it) } ?: "",
                listingDate = property.listDate?.toFormattedDate() ?: "",
                openHouseDate = "",
                priceReduced = 0.0,
                lastUpdateAt = property.lastUpdateDate?.toFormattedDate() ?: "",
                daysOnRealtor = property.listDate?.let { elapsedTimeIfRecent(it) } ?: "",
                viewed = viewedProperties.any { it.propertyIndex.propertyId == property.propertyId },
                href = property.href
            )
        }
    }

    /**
     * Elapsed days are truncated to whole days, so a listing 7 days 23 hours old still counts as 7
     * and gets an elapsed-time string, while 8 days gives null, which the caller turns into "". A
     * listing date in the future gives a negative count and also passes the check.
     */
    private fun elapsedTimeIfRecent(date: Date): String? {
        val elapsed = System.currentTimeMillis() - date.time
        val days = TimeUnit.MILLISECONDS.toDays(elapsed)

        return if (days <= 7) DateUtils.TimeCalc.getElapsedTimeStr(date) else null
    }

    /**
     * Maps open-house properties despite the parameter name. Only the first scheduled open house
     * is used, and its start date is formatted as a date with no time, unlike toOpenHouseUiModels.
     * A missing first entry or start date gives "".
     */
    private fun toOpenHouseListingUiModels(
        reductions: List<OpenHouse>,
        viewedProperties: List<ViewedProperty>
    ): List<PropertyLatestUpdateUiModel> {
        return reductions.map { property ->
            PropertyLatestUpdateUiModel(
                propertyId = property.propertyId,
                thumbnail = property.primaryPhoto,
                address = property.addressDetails?.let { formatAddress(it) } ?: "",
                price = property.listPrice?.toFormattedPrice() ?: "",
                homeDescription = property.homeDescription?.let { formatHomeDescription(it) } ?: "",
                listingDate = property.listDate?.toFormattedDate() ?: "",
                openHouseDate = property.openHouses.firstOrNull()?.let { openHouse ->
                    openHouse.startDate?.toFormattedDate()
                } ?: "",
                priceReduced = 0.0,
                lastUpdateAt = property.lastUpdateDate?.toFormattedDate() ?: "",
                daysOnRealtor = "",
                viewed = viewedProperties.any { it.propertyIndex.propertyId == property.propertyId },
                href = property.href
            )
        }
    }

    /**
     * A null reduction amount becomes 0.0, the same value the other two sources always store, so a
     * card cannot tell a zero reduction from a missing one.
     */
    private fun mapReducedListings(
        reductions: List<PriceReduced>,
        viewedProperties: List<ViewedProperty>
    ): List<PropertyLatestUpdateUiModel> {
        return reductions.map { property ->
            PropertyLatestUpdateUiModel(
                propertyId = property.propertyId,
                thumbnail = property.primaryPhoto,
                address = property.addressDetails?.let { formatAddress(it) } ?: "",
                price = property.listPrice?.toFormattedPrice() ?: "",
                homeDescription = property.homeDescription?.let { formatHomeDescription(it) } ?: "",
                listingDate = property.listDate?.toFormattedDate() ?: "",
                openHouseDate = "",
                priceReduced = property.priceReducedAmount ?: 0.0,
                lastUpdateAt = property.lastUpdateDate?.toFormattedDate() ?: "",
                daysOnRealtor = "",
                viewed = viewedProperties.any { it.propertyIndex.propertyId == property.propertyId },
                href = property.href
            )
        }
    }

    /**
     * The card carries the search title, the summary from summarize, the geo type and
     * idNotNullOrEmpty. The first two constructor arguments are always null here.
     */
    private fun toRecentSearchUiModel(search: ISearch): RecentSearchUiModel {
        return RecentSearchUiModel(
            null,
            null,
            search.searchTitle,
            summarize(search),
            search.geoType,
            search.idNotNullOrEmpty
        )
    }

    /**
     * Each helper returns "" when its filter is unset. The fragments appear in a fixed order, with
     * the living-area range before the age text and the lot range after it. Example: bedsMin 3 and
     * isReduced true, with every other filter unset, gives "3+ bed, Price Reduced".
     */
    fun summarize(search: ISearch): String {
        return mutableListOf(
            priceRangeText(search),
            bedsText(search),
            bathsText(search),
            hoaText(search),
            lotOrSqftRangeText(search),
            ageText(search),
            lotOrSqftRangeText(search, true),
            propertyTypeText(search),
            openHousesLabel(search),
            virtualToursText(search),
            priceReducedText(search),
            foreclosureText(search),
            seniorCommunityText(search),
            newHomesText(search),
            daysOnMarketText(search),
            radiusText(search)
        ).apply {
            // Dropping empty fragments keeps unset filters from leaving gaps such as ", , " in the
            // joined text.
            removeIf(String::isEmpty)
        }.joinToString(
            separator = ", "
        )
    }

    /**
     * A null bound and a zero bound are treated the same. Example: min 0 and max 500000 gives "Up
     * to " plus the shortened max. Min set with max 0 gives "Above …". Both zero or null gives "".
     */
    private fun priceRangeText(iSearch: ISearch): String {
        val sb = StringBuilder()
        var minPrice = iSearch.priceMin ?: 0
        var maxPrice = iSearch.priceMax ?: 0
        if (minPrice != 0 && maxPrice != 0) {
            sb.append(String.format("%s to %s", getShortPrice(minPrice), getShortPrice(maxPrice)))
        } else if (minPrice == 0 && maxPrice != 0) {
            sb.append(String.format("Up to %s", getShortPrice(maxPrice)))
        } else if (minPrice != 0) {
            sb.append(String.format("Above %s", getShortPrice(minPrice)))
        }

        return sb.toString()
    }

    /**
     * A null minimum gives "". Zero or any negative value reads as "Studio", and 2 gives "2+ bed".
     */
    private fun bedsText(iSearch: ISearch): String {
        val sb = StringBuilder()
        var beds = iSearch.bedsMin
        if (beds != null) {
            if (beds <= 0) {
                sb.append("Studio")
            } else {
                sb.append(String.format("%d+ bed", beds))
            }
        }

        return sb.toString()
    }

    /**
     * Null and 0 both give "". A fractional minimum is truncated, so 1.5 prints "1+ baths", and
     * the word is always plural.
     */
    private fun bathsText(iSearch: ISearch): String {
        val sb = StringBuilder()
        var baths = iSearch.bathsMin
        if ((baths ?: 0f) != 0f) {
            sb.append(String.format("%d+ baths", baths?.toInt()))
        }

        return sb.toString()
    }

    /**
     * Any set maximum of zero or less reads as "No HOA". Null adds nothing.
     */
    private fun hoaText(iSearch: ISearch): String {
        val sb = StringBuilder()
        val hoaMax = iSearch.hoaMaxFee
        if (hoaMax != null) {
            if (hoaMax > 0) {
                sb.append(String.format("Max HOA %s/month", getShortPrice(hoaMax)))
            } else {
                sb.append("No HOA")
            }
        }

        return sb.toString()
    }

    /**
     * The outer check asks only whether a bound is non-null, but the branches treat 0 like null.
     * Example: ageMin 5 with ageMax null gives "5 " plus the pluralized word plus " - Any". Both
     * bounds at 0 give "".
     */
    private fun ageText(iSearch: ISearch): String {
        val sb = StringBuilder()
        val agemin = iSearch.ageMin
        val agemax = iSearch.ageMax
        if (agemin != null || agemax != null) {
            val yearMinLabel = "year".pluralize(agemin ?: 0)
            val yearMaxLabel = "year".pluralize(agemax ?: 0)
            if ((agemin ?: 0) != 0 && (agemax ?: 0) == 0) {
                sb.append(String.format("%d %s - %s", agemin, yearMinLabel, "Any"))
            } else if ((agemin ?: 0) != 0 && (agemax ?: 0) != 0) {
                sb.append(String.format("%d %s - %d %s", agemin, yearMinLabel, agemax, yearMaxLabel))
            } else if ((agemin ?: 0) == 0 && (agemax ?: 0) != 0) {
                sb.append(String.format("%s - %d %s", "Any", agemax, yearMaxLabel))
            }
        }

        return sb.toString()
    }

    /**
     * Serves both the living-area range and, with isLotSize true, the lot range. Example: sqftMin
     * 1200 with sqftMax null gives "1200 sqft - Any", and min null with max 2000 gives "0 sqft -
     * 2000 sqft". Both labels are computed before the null check, even when they go unused.
     */
    private fun lotOrSqftRangeText(iSearch: ISearch, isLotSize: Boolean = false): String {
        val sb = StringBuilder()
        val sqftOrLotMin = if (isLotSize) iSearch.lotSqftMin else iSearch.sqftMin
        val sqftOrLotMax = if (isLotSize) iSearch.lotSqftMax else iSearch.sqftMax
        val minLotSize = sqftOrLotMin ?: 0
        val maxLotSize = sqftOrLotMax ?: 0
        val minLabel = formatLotSize(minLotSize)
        val maxLabel = formatLotSize(maxLotSize)
        if (sqftOrLotMin != null || sqftOrLotMax != null) {
            if (minLotSize != 0 && maxLotSize == 0) {
                sb.append(String.format("%s - %s", minLabel, "Any"))
            } else if (minLotSize != 0 && maxLotSize != 0) {
                sb.append(String.format("%s - %s", minLabel, maxLabel))
            } else if (minLotSize == 0 && maxLotSize != 0) {
                sb.append(String.format("%s - %s", "0 sqft", maxLabel))
            }
        }

        return sb.toString()
    }

    /**
     * Sizes of 10890 sqft or more, a quarter of 43,560, go through the LotSize acre lookup, and
     * smaller ones print as plain square feet. If the lookup or number parsing throws, the error
     * is tracked and "" is returned, so a range can read " - Any".
     */
    fun formatLotSize(sqftOrLotSize: Int): String {
        return try {
            if (sqftOrLotSize >= 10890) {
                acreLotText(sqftOrLotSize)
            } else {
                sqftText(sqftOrLotSize)
            }
        } catch (e: NumberFormatException) {
            trackException(e)
            ""
        } catch (e: UnknownDataException) {
            trackException(e)
            ""
        }
    }

    /**
     * getLotSizeByValue may throw UnknownDataException for a value it cannot match. ".25" and ".5"
     * get a leading zero, giving "0.25 acre", and any other label is used as it is.
     */
    @Throws(UnknownDataException::class)
    private fun acreLotText(sqftOrLotSize: Int): String {
        val acreLot = LotSize.getLotSizeByValue(sqftOrLotSize).adString
        return String.format(
            "%s acre",
            if (acreLot == ".25" || acreLot == ".5") "0$acreLot" else acreLot
        )
    }

    /**
     * The raw integer is printed with no digit grouping, so 1200 becomes "1200 sqft".
     */
    private fun sqftText(sqftOrLotSize: Int): String {
        return String.format("%s sqft", sqftOrLotSize)
    }

    /**
     * propType is a comma-separated list. Each part is looked up with PropertyType.findByType,
     * parts it does not recognise are left out, and the display names are joined with ", ".
     */
    private fun propertyTypeText(iSearch: ISearch): String {
        val sb = StringBuilder()
        iSearch.propType?.let { concatPTypes ->
            val propTypes = mutableListOf<String>()
            concatPTypes.split(",")
                .forEach { propertyType -> PropertyType.findByType(propertyType)?.let { type -> propTypes.add(type.displayName) } }
            sb.append(propTypes.joinToString(", "))
        }

        return sb.toString()
    }

    /**
     * Only the presence of a minimum open-house date matters; its value is not shown.
     */
    fun openHousesLabel(search: ISearch): String {
        return if (search.getOpenHouseDateMin() != null) "New Open Houses" else ""
    }

    fun virtualToursText(search: ISearch): String {
        return if (search.hasVirtualTours()) "Virtual Tours" else ""
    }

    fun priceReducedText(search: ISearch): String {
        return if (search.isReduced) "Price Reduced" else ""
    }

    /**
     * Foreclosures-only is checked first, so it wins over the hide option when both are set.
     */
    fun foreclosureText(search: ISearch): String {
        return if (search.isForeclosure) "Foreclosures Only" else if (search.hideForeclosure()) "Hide Foreclosures" else ""
    }

    /**
     * As with foreclosures, the only-55+ option is checked before the hide option.
     */
    fun seniorCommunityText(search: ISearch): String {
        return if (search.isSeniorCommunity) "55+ Community only" else if (search.hideSeniorCommunity()) "Hide 55+ Community" else ""
    }

    fun newHomesText(search: ISearch): String {
        return if (search.isNewConstruction) "New Homes" else ""
    }

    /**
     * A value equal to the day_0 option counts as unset and gives "".
     */
    fun daysOnMarketText(search: ISearch): String {
        val days: Int? = search.daysOnMarket
        return if (days != null && days != DaysSinceListingOnMarketFeature.day_0.days) {
            search.daysOnMarket.toString() + " days on market"
        } else {
            ""
        }
    }

    /**
     * The radius is truncated to an integer before the zero check, so 0.5 gives "" and 2.7 gives
     * "2 mi radius".
     */
    fun radiusText(search: ISearch): String {
        val radius = search.radius?.toInt() ?: 0
        return if (radius != 0) {
            String.format("%1\$d mi radius", radius)
        } else {
            ""
        }
    }

    /**
     * Transforms DominantZip to DomzipUiModel.
     *
     * @param dominantZip The domain dominant zip model
     */
    fun toDomzipUiModel(dominantZip: DominantZip): DomzipUiModel {
        // zipCode takes its value from the county field. Null fields become empty strings.
        return DomzipUiModel(
            city = dominantZip.city ?: "",
            state = dominantZip.state ?: "",
            zipCode = dominantZip.county ?: ""
        )
    }

    /**
     * Transforms MarketTrends to MarketTrendsUiModel.
     *
     * @param marketTrends The domain market trends model
     */
    fun toMarketTrendsUiModel(marketTrends: MarketTrends): MarketTrendsUiModel {
        // A null month or year becomes 0 in the UI model.
        val historicalTrends = marketTrends.historicalTrends.map { trend ->
            HistoricalTrendsUiModel(
                homeMedianListingPrice = trend.homeMedianListingPrice,
                month = trend.month ?: 0,
                year = trend.year ?: 0
            )
        }
        // chartData is a map from chart x value to price. Its key order sets the order of the
        // chart entries built below.
        val chartData = toVicoChartData(historicalTrends)
        // Chart x values keyed to the year and month they stand for
        val xToYearMonth = chartData.keys.associateBy { it.xToYearMonthDecimalData() }
        // The zip pairs keys with values by position, so it relies on xToYearMonth iterating in
        // the same order as chartData. If two x values turn into the same decimal, associateBy
        // keeps one key, and zip stops at the shorter list, dropping trailing values.
        val chartEntryModel = entryModelOf(xToYearMonth.keys.zip(chartData.values) { x, y -> entryOf(x, y) })
        // xValuesToDates lets the chart map each decimal x value back to the original chart key.
        return MarketTrendsUiModel(
            homeMedianListingPrice = marketTrends.homeMedianListingPrice.toFormattedPrice(),
            summary = marketTrends.summary,
            historicalTrends = historicalTrends,
            chartEntryModel = chartEntryModel,
            xValuesToDates = xToYearMonth
        )
    }

    /**
     * An article without an id gets its list position as a string. isVideo is always false.
     */
    fun toNewsAndInsightUiModels(newsAndInsights: List<Article>): List<NewsAndInsightUiModel> {
        return newsAndInsights.mapIndexed { index, article ->
            NewsAndInsightUiModel(
                id = article.id ?: index.toString(),
                imageUrl = article.image ?: "",
                link = article.link ?: "",
                pubData = article.pubDate?.toFormattedDate() ?: "",
                title = article.title ?: "",
                isVideo = false
            )
        }
    }

    /**
     * The open-house date here is formatted with date and time, from the first scheduled open
     * house. distinctBy runs after mapping and keeps the first card for each property id.
     */
    fun toOpenHouseUiModels(
        openHouses: List<OpenHouse>,
        viewedProperties: List<ViewedProperty>
    ): List<OpenHouseUiModel> {
        return openHouses.map { openHouse ->
            OpenHouseUiModel(
                propertyId = openHouse.propertyId,
                listingId = openHouse.listingId,
                thumbnail = openHouse.primaryPhoto,
                price = openHouse.listPrice?.toFormattedPrice() ?: "",
                homeDescription = openHouse.homeDescription?.let { formatHomeDescription(it) } ?: "",
                address = openHouse.addressDetails?.let { formatAddress(it) } ?: "",
                openHouseDate = openHouse.openHouses.firstOrNull()?.startDate?.toFormattedDateTime() ?: "",
                isViewed = viewedProperties.any { it.propertyIndex.propertyId == openHouse.propertyId },
                href = openHouse.href
            )
        }.distinctBy { it.propertyId }
    }

    /**
     * Formats an address into a single-line string.
     */
    fun formatAddress(addressDetails: AddressDetails): String {
        // Produces text of the form "line, city, stateCode postalCode" by string templating of the
        // four fields.
        return "${addressDetails.line}, ${addressDetails.city}, ${addressDetails.stateCode} ${addressDetails.postalCode}"
    }

    /**
     * Formats home description into a compact summary.
     */
    fun formatHomeDescription(homeDescription: HomeDescription): String {
        // The lot text is appended after the beds, baths and sqft text and separated by "· ". Each
        // of those earlier parts ends with a space, so the result reads like "3 bd · 2 ba · <sqft>
        // sqft · <lot> sqft lot". Without a lot, it ends in a trailing space.
        return buildString {
            append(bedsBathsSqftText(homeDescription))
            val lot = lotSizeText(homeDescription)
            if (lot.isNotEmpty()) {
                if (isNotEmpty()) append("· ")
                append(lot)
            }
        }
    }

    /**
     * The reduction amount goes through Strings.getShortPrice, not the helper the search summary
     * uses. The description shows beds, baths and sqft, and falls back to lot size only when all
     * three are missing.
     */
    fun toReducedListingUiModels(reducedListings: List<PriceReduced>): List<ReducedListingUiModel> {
        return reducedListings.map { reducedListing ->
            ReducedListingUiModel(
                propertyId = reducedListing.propertyId,
                imageUrl = reducedListing.primaryPhoto,
                price = reducedListing.listPrice?.toFormattedPrice() ?: "",
                priceReductionAmount = reducedListing.priceReducedAmount?.let {
                    // The Double amount is cut to Long, so any fraction is dropped before shortening.
                    Strings.getShortPrice(it.toLong())
                } ?: "",
                description = reducedListing.homeDescription?.let {
                    // Falls back to lot text only when beds, baths and sqft are all missing.
                    bedsBathsSqftOrLotText(it)
                } ?: "",
                address = reducedListing.addressDetails?.let { addressDetails ->
                    formatAddress(addressDetails)
                } ?: "",
                href = reducedListing.href
            )
        }
    }

    /**
     * The lot size shows only as a fallback. A home with any of beds, baths or sqft never shows
     * its lot here.
     */
    private fun bedsBathsSqftOrLotText(homeDescription: HomeDescription): String {
        val bedsBathsSqft = buildString {
            append(bedsBathsSqftText(homeDescription))
        }

        return buildString {
            if (bedsBathsSqft.isNotEmpty()) {
                append(bedsBathsSqft)
            } else {
                append(lotSizeText(homeDescription))
            }
        }
    }

    /**
     * Beds that are null or 0 are left out. Baths is text and is left out when null or empty. Sqft
     * is left out when null or when formatting yields nothing. Each part ends with a space, and "·
     * " separates parts only once something precedes them.
     */
    private fun bedsBathsSqftText(description: HomeDescription): String {
        return buildString {
            if ((description.beds ?: 0) != 0) {
                append(description.beds)
                append(" bd ")
            }
            if ((description.baths ?: "").isNotEmpty()) {
                if (isNotEmpty()) append("· ")
                append(description.baths)
                append(" ba ")
            }
            (description.sqft?.toFormattedNumber() ?: "").let {
                if (it.isNotEmpty()) {
                    if (isNotEmpty()) append("· ")
                    append(it)
                    append(" sqft ")
                }
            }
        }
    }

    /**
     * A null or non-positive lot gives "". Lots above 10890 sqft are shown in acres and smaller
     * ones in square feet, so exactly 10890 stays in square feet here, while formatLotSize
     * switches to acres at that size.
     */
    private fun lotSizeText(description: HomeDescription): String {
        val lotSqft = description.lotSqft ?: return ""
        return when {
            lotSqft <= 0 -> ""
            // Larger lots are shown in acres (43,560 sqft each)
            lotSqft > 10890 -> (lotSqft / 43560).toFormattedNumber()?.let { "$it acres lot" } ?: ""
            else -> lotSqft.toFormattedNumber()?.let { "$it sqft lot" } ?: ""
        }
    }

    /**
     * Any resource type other than ARTICLE becomes a TOOL in the UI. A null URL becomes "".
     */
    fun toResourceUiModels(resources: List<Resource>): List<ResourceUiModel> = resources.map {
        ResourceUiModel(
            id = it.id,
            title = it.title,
            type = if (it.type == ResourceType.ARTICLE) ResourceUiType.ARTICLE else ResourceUiType.TOOL,
            resourceId = it.resourceId,
            url = it.url ?: ""
        )
    }

    /**
     * Transforms LatLongGeometry boundary to BoundaryUiModel.
     *
     * @param boundary The domain geometry model
     */
    fun toBoundaryUiModel(boundary: LatLongGeometry?): BoundaryUiModel? {
        // Only the first coordinate list of the geometry is used and any further lists are
        // ignored. A null geometry, or a missing or empty first list, gives null.
        if (boundary == null) return null

        val firstFeature = boundary.coordinates?.firstOrNull()
        val latLngCoordinates = firstFeature?.map { coord ->
            LatLng(coord.latitude, coord.longitude)
        }
        if (latLngCoordinates.isNullOrEmpty()) return null

        return BoundaryUiModel(
            type = boundary.type,
            coordinates = latLngCoordinates.toMutableList(),
            latLngBounds = boundsOf(latLngCoordinates)
        )
    }

    /**
     * Calculates bounds for a list of LatLng coordinates.
     */
    private fun boundsOf(latLngs: List<LatLng>): LatLngBounds {
        // LatLngBounds.Builder.build throws when no point was included. toBoundaryUiModel returns
        // before calling this on an empty list.
        val builder = LatLngBounds.builder()
        for (latLng in latLngs) {
            builder.include(latLng)
        }
        return builder.build()
    }

    /**
     * Neighborhoods without boundary coordinates are dropped before indexing, so ids are positions
     * in the filtered list and shift when the feed changes. A kept neighborhood can still get a
     * null boundary when its first coordinate list is empty. Missing counts and ratings become 0.
     */
    fun toNeighborhoodUiModels(neighborhoods: List<Neighborhood>): List<NeighborhoodUiModel> {
        return neighborhoods
            .filter { neighborhood ->
                val coordinates = neighborhood.boundary?.coordinates
                coordinates?.isNotEmpty() == true
            }.mapIndexed { index, domainModel ->
                NeighborhoodUiModel(
                    id = index,
                    name = domainModel.neighborhood ?: "",
                    cityName = domainModel.city ?: "",
                    forSaleCount = domainModel.forSaleCount ?: 0,
                    avgPrice = domainModel.homeMedianListingPrice?.toFormattedPrice() ?: "",
                    daysOnMarket = domainModel.homeMedianDaysOnMarket ?: 0,
                    schoolUiModel = SchoolUiModel(
                        count = domainModel.school?.count ?: 0,
                        ratingMax = domainModel.school?.ratingMax ?: 0,
                        ratingMin = domainModel.school?.ratingMin ?: 0
                    ),
                    boundary = toBoundaryUiModel(domainModel.boundary),
                    stateCode = domainModel.stateCode ?: ""
                )
            }
    }

    /**
     * Searches without a title are dropped, repeats of a title keep only the first one, and at
     * most three remain. Because this is a sequence, searches after the third are never
     * summarized.
     */
    private fun toRecentSearchUiModels(recentSearches: List<ISearch>): List<RecentSearchUiModel> {
        return recentSearches.asSequence()
            .filterNot { it.searchTitle == null }
            .distinctBy { it.searchTitle }
            .map { search ->
                toRecentSearchUiModel(search)
            }.take(3)
            .toList()
    }

    /**
     * Logged as a minor handled exception in the Discover group and sent to New Relic.
     * formatLotSize is the only caller here.
     */
    private fun trackException(exception: Exception) {
        trackerManager.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.DISCOVER_FAILED,
                throwable = exception,
                group = DevAnalyticGroup.DISCOVER,
                severity = SeverityLevel.MINOR
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }
}
