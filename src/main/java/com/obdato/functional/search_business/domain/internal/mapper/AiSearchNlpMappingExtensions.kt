/*
 * Converts natural-language search criteria from the network model into the domain's search filter
 * objects, and turns a search location into an autocomplete location entry. The buy filters come
 * first: the buy-and-just-sold mapping takes an already built SearchBuyFilters and copies lot size
 * and age from it rather than reading them again. Property type strings are normalized to server
 * keys before they become enum values. Feature tags are sorted into home, lot and community
 * feature lists. No state is shared between calls.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.FilterCriteriaNlpData
import com.belvelix.network.data.models.MinMaxIntData
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.CommunityPropertyFeatures
import com.obdato.functional.search_business.domain.model.HomePropertyFeatures
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.LocationSuggestionPropertyStatus
import com.obdato.functional.search_business.domain.model.LotPropertyFeatures
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters
import com.obdato.functional.search_business.domain.model.SearchBuyFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.StoriesTags

/**
 * Only the location fields come from the receiver; the caller supplies the text, area type,
 * country, geo id and line, and they default to empty, UNKNOWN or null. A present property status
 * becomes a one-element list, and an absent one stays null.
 */
internal fun SearchLocationInfo.toAutoCompleteSectionLocationInfo(
    suggestedText: String = "",
    areaType: LocationSuggestionAreaType = LocationSuggestionAreaType.UNKNOWN,
    country: String? = null,
    geoId: String? = null,
    line: String? = null,
): AutoCompleteSectionLocationInfo =
    AutoCompleteSectionLocationInfo(
        suggestedText = suggestedText,
        areaType = areaType,
        city = city,
        stateCode = stateCode,
        country = country,
        centroid = centerCoordinates,
        slugId = slugId,
        geoId = geoId,
        state = stateName,
        postalCode = zipCode,
        propStatus = propertyStatus?.let { listOf(it.toLocationSuggestionPropertyStatus()) },
        county = county,
        street = street,
        citySlugId = citySlugId,
        neighborhood = neighborhood,
        schoolId = schoolID,
        school = school,
        line = line,
        schoolDistrictId = schoolDistrictID,
        schoolDistrict = schoolDistrict,
        university = university,
        universityId = universityID,
        park = park,
        parkId = parkID,
        fullAddress = fullAddress,
        mprId = mprId,
    )

/**
 * The status is looked up by its lower string through the suggestion status's server-key lookup.
 */
private fun SearchPropertyStatus.toLocationSuggestionPropertyStatus(): LocationSuggestionPropertyStatus =
    LocationSuggestionPropertyStatus.fromServerKey(lower)

/**
 * Each string may be either a deep-link key or a server key; the first matching entry wins and its
 * server key is returned. Unmatched strings are dropped, order is kept and duplicates survive, so
 * ["a", "a"] with a known "a" yields two entries.
 */
internal fun List<String>.toPropertyTypeNames(): List<String> =
    mapNotNull { key ->
        SearchPropertyType.entries
            .firstOrNull { it.deepLinkKey == key || it.serverKey == key }
            ?.serverKey
    }

/**
 * HOA fields are filled only for the matching type string; otherwise they stay null, not false.
 * Unlike foreclosures, onlyForeclosures is never null.
 */
internal fun FilterCriteriaNlpData.toSearchBuyFilters(): SearchBuyFilters =
    SearchBuyFilters(
        openHouseOnly = listingStatus?.openHouse,
        virtualToursOnly = listingStatus?.virtualTour,
        foreclosures = listingStatus?.foreclosures,
        onlyForeclosures = listingStatus?.foreclosures == true,
        hidePendingContingent = listingStatus?.hidePending == true || listingStatus?.hideContingent == true,  // set if either hide flag is set
        newConstructionOnly = listingStatus?.newConstruction,
        existingHomesOnly = listingStatus?.existingHomes,
        noHoaFee = if (hoa?.type == "no_hoa") true else null,
        maxHoaFee = if (hoa?.type == "max_hoa") hoa?.fee else null,
        lotSizeMin = lotSize?.min?.toInt(),
        lotSizeMax = lotSize?.max?.toInt(),
        minAge = age?.min,
        maxAge = age?.max,
        hide55PlusCommunity = listingStatus?.hideFiftyFivePlus,
        only55PlusCommunity = listingStatus?.fiftyFivePlus,
    )

/**
 * Property types go through server-key normalization first, so the later findByServerKey only ever
 * sees server keys. Bath counts become floats and keywords are de-duplicated and capitalized; any
 * absent block leaves its fields null.
 */
internal fun FilterCriteriaNlpData.toSearchFiltersCommon(): SearchFiltersCommon =
    SearchFiltersCommon(
        priceMin = price?.min?.toInt(),
        priceMax = price?.max?.toInt(),
        propertyType = propertyType?.type?.toPropertyTypeNames()?.map(SearchPropertyType::findByServerKey),
        bedroomsMin = bed?.min,
        bedroomsMax = bed?.max,
        bathroomsMin = bath?.min?.toFloat(),
        bathroomsMax = bath?.max?.toFloat(),
        homeSizeMin = homeSize?.min,
        homeSizeMax = homeSize?.max,
        keywords = keyword?.keywords?.toCapitalizedList(),
    )

/**
 * distinct runs before the case change, so ["Pool", "pool"] passes distinct unchanged and comes
 * out as ["Pool", "Pool"].
 */
internal fun List<String>.toCapitalizedList(): List<String> =
    distinct().map { it.lowercase().replaceFirstChar { first -> first.uppercase() } }

/**
 * parse buy-specific extra filters into SearchBuyAndJustSoldFilters
 */
internal fun FilterCriteriaNlpData.toSearchBuyAndJustSoldFilters(buyFilters: SearchBuyFilters): SearchBuyAndJustSoldFilters {
    // A missing tag block gives an empty list, so all three feature lists end up empty rather than
    // null.
    val tagList = featureTags?.tags?.map { it }?.distinct() ?: emptyList()
    val homeFeatures = mutableListOf<HomePropertyFeatures>()
    val lotFeatures = mutableListOf<LotPropertyFeatures>()
    val communityFeatures = mutableListOf<CommunityPropertyFeatures>()
    // Every tag is checked against all three feature enums, so one tag can land in more than one
    // list; a tag matching none is ignored.
    tagList.forEach { tag ->
        HomePropertyFeatures.findByServiceKey(tag)?.let { homeFeatures += it }
        LotPropertyFeatures.fromServiceKey(tag)?.let { lotFeatures += it }
        CommunityPropertyFeatures.findByServiceKey(tag)?.let { communityFeatures += it }
    }
    // add 55+ to communityFeatures if it is set in FilterCriteriaNlpData.listingStatus
    if (listingStatus?.fiftyFivePlus == true &&
        !communityFeatures.contains(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
    ) {
        // The 55+ flag adds the community feature only when the tags did not already supply it, so
        // the list never holds it twice from these two sources.
        communityFeatures.add(CommunityPropertyFeatures.COMMUNITY_FIFTY_PLUS)
    }

    // Lot size and age are copied from buyFilters, so they match whatever toSearchBuyFilters
    // produced.
    return SearchBuyAndJustSoldFilters(
        lotSizeMin = buyFilters.lotSizeMin,
        lotSizeMax = buyFilters.lotSizeMax,
        minAge = buyFilters.minAge,
        maxAge = buyFilters.maxAge,
        homeFeatures = homeFeatures,
        lotFeatures = lotFeatures,
        communityFeatures = communityFeatures,
        expandedRadius = expand?.radius?.toInt(),
        stories = stories?.toStoriesTags(),
        garageSpaces = garage?.toCappedCount(),
    )
}

/**
 * Only the 3D tour flag is carried over; it stays null when listingStatus is absent.
 */
internal fun FilterCriteriaNlpData.toSearchBuyAndRentFilters(): SearchBuyAndRentFilters =
    SearchBuyAndRentFilters(
        threeDToursOnly = listingStatus?.threeDTour,
    )

/**
 * Only min is read; max is ignored.
 */
internal fun MinMaxIntData.toCappedCount(): Int? =
    when (min) {
        // Zero means no filter. Otherwise values of 3 and above cap at 3 and the rest pass
        // through: min 5 gives 3, min 2 gives 2, min -1 gives -1.
        null, 0 -> null
        in 3..Int.MAX_VALUE -> 3
        else -> min
    }

/**
 * Only min is read; max is ignored.
 */
internal fun MinMaxIntData.toStoriesTags(): StoriesTags? =
    when (min) {
        null, 0 -> null
        // Exactly 1 is SINGLE; any other non-zero value, including 2 or a negative, falls to
        // MULTI.
        1 -> StoriesTags.SINGLE
        else -> StoriesTags.MULTI
    }
