/*
 * Converts the raw filter values held by a SearchInputBuilder into a SearchFilters domain object,
 * and the property status decides which filter groups are filled. createSearchFilters is the
 * public entry point. It calls the private group builders, and each of them reads only from the
 * input's filters builder, so they share no state and their call order does not matter. Numeric
 * text ranges are parsed leniently with toIntOrNull, and the buy-side feature lists collapse from
 * empty to null.
 */
package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Holds no fields, so one instance can serve any number of inputs.
 */
class SearchFilterFactory {

    /**
     * Every status except the fallback uses this group. Price bounds that are not whole numbers,
     * such as "250k", become null instead of failing, while bed and bath bounds pass through as
     * stored. Commute data is set only when the nested builder has all of its required values.
     */
    private fun buildCommonFilters(builder: SearchInputBuilder): SearchFiltersCommon {
        return SearchFiltersCommon(
            priceMin = builder.filtersBuilder.searchPriceFilters?.first?.toIntOrNull(),
            priceMax = builder.filtersBuilder.searchPriceFilters?.second?.toIntOrNull(),
            propertyType = builder.filtersBuilder.propertyTypes?.map(SearchPropertyType::findByServerKey),
            bedroomsMin = builder.filtersBuilder.beds?.first,
            bedroomsMax = builder.filtersBuilder.beds?.second,
            bathroomsMin = builder.filtersBuilder.baths?.first,
            bathroomsMax = builder.filtersBuilder.baths?.second,
            homeSizeMin = builder.filtersBuilder.squareFeetMin,
            homeSizeMax = builder.filtersBuilder.squareFeetMax,
            commuteSearchData = builder.filtersBuilder.commuteSearch?.buildCommuteSearch()
        )
    }

    /**
     * Both FOR_SALE and SOLD use this group. Lot size is parsed as leniently as price, and the
     * three feature lists come from helpers that return null rather than an empty list.
     */
    private fun buildBuyAndJustSoldFilters(builder: SearchInputBuilder): SearchBuyAndJustSoldFilters {
        return SearchBuyAndJustSoldFilters(
            lotSizeMin = builder.filtersBuilder.lotSqftFilterMinMax?.first?.toIntOrNull(),
            lotSizeMax = builder.filtersBuilder.lotSqftFilterMinMax?.second?.toIntOrNull(),
            minAge = builder.filtersBuilder.homeAge?.first,
            maxAge = builder.filtersBuilder.homeAge?.second,
            homeFeatures = buildHomeFeatures(builder),
            lotFeatures = buildLotFeatures(builder),
            communityFeatures = buildCommunityFeatures(builder),
            expandedRadius = builder.filtersBuilder.expandedRadius,
            stories = builder.filtersBuilder.storiesFilter,
            garageSpaces = builder.filtersBuilder.garageSpaces
        )
    }

    /**
     * mapNotNull keeps only the features that have a rent mapping, and the result is copied into
     * an ArrayList. An empty source list stays an empty list here, whereas the buy-side helpers
     * turn it into null.
     */
    private fun buildRentFilters(builder: SearchInputBuilder): SearchRentFilters {
        return SearchRentFilters(
            homePropertyFeatures = builder.filtersBuilder.homeFeatures?.mapNotNull { it.valueForRent }?.let { features ->
                ArrayList(features)
            },
            communityPropertyFeatures = builder.filtersBuilder.communityFeatures?.mapNotNull { it.valueForRent }?.let { features ->
                ArrayList(features)
            },
            areCatsAllowed = builder.filtersBuilder.catAllowed,
            areDogAllowed = builder.filtersBuilder.dogAllowed,
            expandedRadius = builder.filtersBuilder.expandedRadius,
            moveInDate = buildMoveInDate(builder),
            hasSpecials = builder.filtersBuilder.hasSpecials,
            acceptsApplications = builder.filtersBuilder.acceptsApplications
        )
    }

    /**
     * Merges the 55-plus flag with the buy/sold value of each listed community feature. For
     * example, a true flag plus two features, one of them without a buy/sold value, gives two
     * entries. A false or null flag with no usable features gives null.
     */
    private fun buildCommunityFeatures(builder: SearchInputBuilder): List<CommunityPropertyFeatures>? {
        val features = mutableListOf<CommunityPropertyFeatures>()

        // The comparison with true is needed because the flag is nullable, and null counts as not
        // set.
        if (builder.filtersBuilder.showCommunity55Plus == true) {
            features.add(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
        }

        builder.filtersBuilder.communityFeatures?.forEach { communityFeature ->
            communityFeature.valueForBuyAndSold?.let(features::add)
        }

        return features.ifEmpty { null }
    }

    /**
     * Takes the filters builder directly, because this group carries only the 3D-tours flag.
     */
    private fun buildBuyAndRentFilters(builder: SearchFiltersBuilder): SearchBuyAndRentFilters {
        return SearchBuyAndRentFilters(builder.threeDToursOnly)
    }

    /**
     * Both FOR_SALE and SOLD use this group. Flags are copied as stored, and daysOnRealtor is
     * converted to a day count through getDays only when it is present.
     */
    private fun buildBuyFilters(builder: SearchInputBuilder): SearchBuyFilters {
        return SearchBuyFilters(
            openHouseOnly = builder.filtersBuilder.openHousesOnly,
            virtualToursOnly = builder.filtersBuilder.virtualTours,
            foreclosures = builder.filtersBuilder.hideForeclosure,
            onlyForeclosures = builder.filtersBuilder.showForeclosure,
            hidePendingContingent = builder.filtersBuilder.pendingContingent,
            newConstructionOnly = builder.filtersBuilder.newConstruction,
            noHoaFee = builder.filtersBuilder.noHOAValue,
            maxHoaFee = builder.filtersBuilder.hoaMaxValue,
            lotSizeMin = builder.filtersBuilder.lotSqftFilterMinMax?.first?.toIntOrNull(),
            lotSizeMax = builder.filtersBuilder.lotSqftFilterMinMax?.second?.toIntOrNull(),
            minAge = builder.filtersBuilder.homeAge?.first,
            maxAge = builder.filtersBuilder.homeAge?.second,
            daysOnRealtor = builder.filtersBuilder.daysOnRealtor?.getDays(),
            priceReduced = builder.filtersBuilder.priceReduced,
            hide55PlusCommunity = builder.filtersBuilder.hideCommunity55Plus,
            only55PlusCommunity = builder.filtersBuilder.showCommunity55Plus
        )
    }

    /**
     * Maps each home feature to its buy/sold value. A missing or empty list yields null.
     */
    private fun buildHomeFeatures(builder: SearchInputBuilder) =
        builder.filtersBuilder.homeFeatures?.map { it.valueForBuyAndSold }?.ifEmpty { null }

    private fun buildLotFeatures(builder: SearchInputBuilder) =
        builder.filtersBuilder.lotFeatures?.map { it.value }?.ifEmpty { null }

    /**
     * Returns null when no date is set. Otherwise it keeps the original text, adds its parsed
     * millis and marks the date as selected.
     */
    private fun buildMoveInDate(builder: SearchInputBuilder): MoveInDateModel? {
        val moveInDate = builder.filtersBuilder.moveInDate ?: return null
        return MoveInDateModel(
            availabilityDate = moveInDate,
            dateMillis = parseMoveInDateMillis(moveInDate),
            selected = true
        )
    }

    /**
     * Start of day is taken in UTC, so the millis do not depend on the device time zone. Text in
     * any other layout throws DateTimeParseException, which neither this method nor its callers
     * here catch, so the exception surfaces from createSearchFilters for rent searches.
     */
    private fun parseMoveInDateMillis(date: String): Long {
        // Parse MM-dd-yyyy to LocalDate then to epoch millis in UTC
        return LocalDate.parse(date, DateTimeFormatter.ofPattern("MM-dd-yyyy"))
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    fun createSearchFilters(builder: SearchInputBuilder): SearchFilters {
        // Any other status, including null, yields a SearchFilters with only the status set (null
        // defaults to FOR_SALE), so none of the input's filter values are carried over.
        return when (builder.propertyStatus) {
            // For sale fills the common, buy, buy-and-sold and buy-and-rent groups.
            SearchPropertyStatus.FOR_SALE -> SearchFilters(
                searchPropertyStatusMode = builder.propertyStatus,
                commonFilters = buildCommonFilters(builder),
                buyFilters = buildBuyFilters(builder),
                buyAndJustSoldFilters = buildBuyAndJustSoldFilters(builder),
                buyAndRentFilters = buildBuyAndRentFilters(builder.filtersBuilder)
            )
            // Rent fills the common, rent and buy-and-rent groups, and only this branch can parse
            // a move-in date.
            SearchPropertyStatus.FOR_RENT -> SearchFilters(
                searchPropertyStatusMode = builder.propertyStatus,
                commonFilters = buildCommonFilters(builder),
                rentFilters = buildRentFilters(builder),
                buyAndRentFilters = buildBuyAndRentFilters(builder.filtersBuilder)
            )
            // Sold fills the same groups as for sale except buy-and-rent, so the 3D-tours flag is
            // dropped.
            SearchPropertyStatus.SOLD -> SearchFilters(
                searchPropertyStatusMode = builder.propertyStatus,
                commonFilters = buildCommonFilters(builder),
                buyFilters = buildBuyFilters(builder),
                buyAndJustSoldFilters = buildBuyAndJustSoldFilters(builder)
            )
            else -> SearchFilters(
                searchPropertyStatusMode = builder.propertyStatus ?: SearchPropertyStatus.FOR_SALE,
            )
        }
    }
}
