/*
 * Extension functions that return adjusted copies of a SearchInput, built with copy(), for
 * composing property searches. They swap filters, location or sort options, and mark a search as
 * expanded with excluded property ids. They also turn a free-text, comma-separated address into a
 * structured location, preset city searches and stamp metadata. Address text flows from
 * withAddress into one of three private parsers chosen by how many parts it has; those parsers
 * share extractStateCode and buildCityStateSlug, and their ParsedGeoAddress is mapped into
 * SearchLocationInfo and SearchLocationInput.
 */
package com.obdato.functional.search_business.domain.extension

import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.ParsedGeoAddress
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchBuySortOptions
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import java.util.Date
import java.util.Locale

/**
 * Radius values that withPropertyIds writes into the rent filters or into the buy and just-sold
 * filters; their unit is not set here.
 */
private const val RENT_EXPANDED_RADIUS = 5
private const val BUY_JUST_SOLD_EXPANDED_RADIUS = 20

fun SearchInput.withCommonFilters(common: SearchFiltersCommon) = copy(
    filters = filters.copy(commonFilters = common)
)

fun SearchInput.withFilters(newFilters: SearchFilters) = copy(
    filters = newFilters
)

fun SearchInput.withLocation(newLocation: SearchLocationInput) = copy(
    location = newLocation
)

fun SearchInput.withSortOptions(newSortOptions: SearchInputSortOptions) = copy(
    sortOptions = newSortOptions
)
/**
 * Turns a search into an expanded one: it sets isExpandedSearch, widens the radius for the current
 * mode and replaces excludePropertyIds with the ids of the given properties. A null propertyId
 * becomes an empty string, so the list has one entry per property. Existing filter objects keep
 * their other fields; a missing one is created holding only the radius.
 */
fun SearchInput.withPropertyIds(properties: List<SearchProperty>): SearchInput {
    val updatedMetadata = metadata?.copy(
        isExpandedSearch = true
    ) ?: SearchMetadata(
        isExpandedSearch = true
    )
    val newPropertyIds = properties.map { it.propertyId.orEmpty() }

    // Only FOR_RENT takes the rent branch; every other status, FOR_SALE included, widens the buy
    // and just-sold filters to 20 instead of 5.
    return if (filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT) {
        val updatedRentFilters = filters.rentFilters?.copy(
            expandedRadius = RENT_EXPANDED_RADIUS
        ) ?: SearchRentFilters(expandedRadius = RENT_EXPANDED_RADIUS)
        copy(
            filters = filters.copy(rentFilters = updatedRentFilters),
            metadata = updatedMetadata,
            excludePropertyIds = newPropertyIds
        )
    } else {
        val updatedBuyAndJustSoldFilters = filters.buyAndJustSoldFilters?.copy(
            expandedRadius = BUY_JUST_SOLD_EXPANDED_RADIUS
        ) ?: SearchBuyAndJustSoldFilters(expandedRadius = BUY_JUST_SOLD_EXPANDED_RADIUS)
        copy(
            filters = filters.copy(buyAndJustSoldFilters = updatedBuyAndJustSoldFilters),
            metadata = updatedMetadata,
            excludePropertyIds = newPropertyIds
        )
    }
}
/**
 * Splits on commas, trims and drops blank parts, and the part count picks the parser. For example,
 * "Austin, TX 78701" gives ["Austin", "TX 78701"], which yields CITY with stateCode TX, zip 78701
 * and slug Austin_TX. An empty or all-comma string gives UNKNOWN.
 */
fun SearchInput.withAddress(address: String): SearchInput {
    val addressParts = address.split(",").map {
        it.trim()
    }.filter { it.isNotBlank() }

    val parsedData = when {
        // Example: "123 Example St Apt 4, Springfield, IL 62701"
        addressParts.size >= 3 -> parseStreetAddress(addressParts)
        // Example: "Chicago, IL"
        addressParts.size == 2 -> parseCityStateAddress(addressParts)
        // Example: "Illinois"
        addressParts.size == 1 -> parseStateAddress(addressParts.firstOrNull().orEmpty())

        else -> ParsedGeoAddress(areaType = LocationSuggestionAreaType.UNKNOWN)
    }

    // fullAddress and locationTitle keep the raw input even when parsing yields UNKNOWN.
    val locationInfo = SearchLocationInfo(
        fullAddress = address,
        street = parsedData.street,
        zipCode = parsedData.zipCode,
        city = parsedData.city,
        stateName = parsedData.stateName,
        stateCode = parsedData.stateCode,
        slugId = parsedData.slugId,
        citySlugId = parsedData.citySlugId
    )

    val locationInput = SearchLocationInput(
        areaType = parsedData.areaType,
        locationInfo = locationInfo,
        locationTitle = address
    )

    // The whole location is replaced, so any SearchLocationInput fields not set above take their
    // constructor defaults instead of the old location's values.
    return copy(location = locationInput)
}

/**
 * The slug comes from the city and state only, not the neighborhood, and filters are left as they
 * were.
 */
fun SearchInput.withNeighborhood(city: String, stateCode: String, title: String, neighborhoodName: String): SearchInput {
    return copy(
        location = SearchLocationInput(
            areaType = LocationSuggestionAreaType.NEIGHBORHOOD,
            locationInfo = SearchLocationInfo(
                neighborhood = neighborhoodName,
                city = city,
                stateCode = stateCode,
                slugId = buildCityStateSlug(city, stateCode)
            ),
            locationTitle = title
        )
    )
}


/**
 * buyFilters is replaced by a new object with only openHouseOnly set, so any earlier buy filter
 * values are dropped, and the mode is forced to FOR_SALE.
 */
fun SearchInput.withCityForSale(city: String, stateCode: String, title: String): SearchInput {
    return copy(
        location = SearchLocationInput(
            areaType = LocationSuggestionAreaType.CITY,
            locationInfo = SearchLocationInfo(
                city = city,
                stateCode = stateCode,
                slugId = buildCityStateSlug(city, stateCode)
            ),
            locationTitle = title
        ),
        filters = filters.copy(
            buyFilters = SearchBuyFilters(openHouseOnly = true),
            searchPropertyStatusMode = SearchPropertyStatus.FOR_SALE
        )
    )
}

/**
 * Like withCityForSale, but it sets priceReduced and also replaces the whole sortOptions object,
 * so options for other modes are cleared.
 */
fun SearchInput.withCityPriceReduced(city: String, stateCode: String, title: String): SearchInput {
    return copy(
        location = SearchLocationInput(
            areaType = LocationSuggestionAreaType.CITY,
            locationInfo = SearchLocationInfo(
                city = city,
                stateCode = stateCode,
                slugId = buildCityStateSlug(city, stateCode)
            ),
            locationTitle = title
        ),
        filters = filters.copy(
            buyFilters = SearchBuyFilters(priceReduced = true),
            searchPropertyStatusMode = SearchPropertyStatus.FOR_SALE
        ),
        sortOptions = SearchInputSortOptions(
            buySortOption = SearchBuySortOptions.PRICE_REDUCED
        )
    )
}

/**
 * True for any area type except the four listed, UNKNOWN included.
 */
fun SearchInput.isBroadLocationExcluded() = location.areaType !in listOf(
    LocationSuggestionAreaType.SCHOOL_DISTRICT,
    LocationSuggestionAreaType.SCHOOL,
    LocationSuggestionAreaType.STATE,
    LocationSuggestionAreaType.ADDRESS
)

/**
 * Clears only keywords; if commonFilters is null, it stays null.
 */
fun SearchInput.withoutCommonFilters() = copy(
    filters = filters.copy(
        commonFilters = filters.commonFilters?.copy(
            keywords = null,
        )
    )
)

/**
 * Creates metadata when it is absent, so the result always has non-null metadata with
 * searchCategory cleared.
 */
fun SearchInput.resetMetadata() = copy(
    metadata = (metadata ?: SearchMetadata()).copy(
        searchCategory = null,
    )
)

/**
 * True only for a rent or sale search typed through autocomplete with no radius expansion, no
 * expanded flag and a location type outside the four in isBroadLocationExcluded. The result of
 * withPropertyIds always fails this check, because it sets a radius and the flag.
 */
fun SearchInput.isDefaultAutocompleteSearch(): Boolean =
    (filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT ||
            filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_SALE) &&
            filters.buyAndJustSoldFilters?.expandedRadius == null &&
            filters.rentFilters?.expandedRadius == null &&
            isBroadLocationExcluded() &&
            metadata?.isExpandedSearch != true &&
            location.searchMode == SearchLocationMode.Autocomplete

/**
 * createdAtTimestamp and firstRunTimestamp keep their first values. lastRunTimestamp is reset on every call.
 */
fun SearchInput.withClientId(clientId: String) = copy(
    metadata = (metadata ?: SearchMetadata()).copy(
        clientId = clientId,
        createdAtTimestamp = metadata?.createdAtTimestamp ?: Date(),
        firstRunTimestamp = metadata?.firstRunTimestamp ?: Date(),
        lastRunTimestamp = Date()
    )
)

private fun parseStateAddress(address: String): ParsedGeoAddress {
    // An unchanged result means no state code was found for the input
    val stateCode = StateNameUtil.getStateCode(address).takeIf { it != address }
    // The slug swaps spaces for hyphens, so "New York" becomes New-York, and stateName keeps the
    // text as typed.
    return if (stateCode != null) {
        ParsedGeoAddress(
            areaType = LocationSuggestionAreaType.STATE,
            slugId = address.replace(" ", "-"),
            stateCode = stateCode,
            stateName = address,
        )
    } else {
        ParsedGeoAddress(areaType = LocationSuggestionAreaType.UNKNOWN)
    }
}

/**
 * State code must be the first token of the last part, or the result is UNKNOWN; the city is kept
 * as given.
 */
private fun parseCityStateAddress(parts: List<String>): ParsedGeoAddress {
    val city = parts.firstOrNull() ?: return ParsedGeoAddress(areaType = LocationSuggestionAreaType.UNKNOWN)
    val stateCodeZipPart = parts.lastOrNull().orEmpty()
    val stateCode = extractStateCode(stateCodeZipPart)
        ?: return ParsedGeoAddress(areaType = LocationSuggestionAreaType.UNKNOWN)

    // The zip is the second space-separated token, and only when it is exactly five digits: "TX
    // 78701-1234" yields no zip.
    val zipCode = stateCodeZipPart
        .split(" ")
        .filter { it.isNotBlank() }
        .getOrNull(1)
        ?.takeIf { it.length == 5 && it.all(Char::isDigit) }

    return ParsedGeoAddress(
        areaType = LocationSuggestionAreaType.CITY,
        city = city,
        stateCode = stateCode,
        zipCode = zipCode,
        slugId = buildCityStateSlug(city, stateCode)
    )
}

/**
 * Street is the first part and city the second-to-last, so middle parts are ignored: "1 Main St,
 * Apt 2, Dayton, OH" gives street "1 Main St" and city Dayton.
 */
private fun parseStreetAddress(parts: List<String>): ParsedGeoAddress {
    val street = parts.firstOrNull()
    val city = parts.getOrNull(parts.size - 2)
    val stateCodeZipPart = parts.lastOrNull()

    if (street == null || city == null || stateCodeZipPart == null) {
        return ParsedGeoAddress(areaType = LocationSuggestionAreaType.UNKNOWN)
    }

    val stateCode = extractStateCode(stateCodeZipPart)
    val zipCode = stateCodeZipPart
        .split(" ")
        .filter { it.isNotBlank() }
        .getOrNull(1)
        ?.takeIf { it.length == 5 && it.all(Char::isDigit) }

    // Unlike the city parser, a missing state code still gives STREET, with stateCode and
    // citySlugId left null.
    return ParsedGeoAddress(
        areaType = LocationSuggestionAreaType.STREET,
        street = street,
        city = city,
        stateCode = stateCode,
        zipCode = zipCode,
        citySlugId = if (city.isNotBlank() && stateCode != null) {
            buildCityStateSlug(city, stateCode)
        } else {
            null
        },
        slugId = street.replace(" ", "-")
    )
}

/**
 * Takes the first non-blank space-separated token and accepts it only if it is two letters, so "il
 * 62701" gives IL and "Illinois" gives null. Uppercasing with Locale.ROOT keeps the result
 * independent of the device locale.
 */
private fun extractStateCode(text: String): String? {
    val stateCodeCandidate = text
        .split(" ")
        .filter { it.isNotBlank() }
        .firstOrNull()

    return stateCodeCandidate
        ?.takeIf { it.length == 2 && it.all(Char::isLetter) }
        ?.uppercase(Locale.ROOT)
}

/**
 * Only spaces are replaced and letter case is kept: "Fort Worth" and TX give Fort-Worth_TX.
 */
private fun buildCityStateSlug(city: String, stateCode: String) = "${city.replace(" ", "-")}_$stateCode"
