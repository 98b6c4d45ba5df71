/*
 * Converts a search response from the data layer into domain models. toSearchResult copies count,
 * total and boundary, and sends each result through toSearchProperty. toSearchProperty copies
 * plain fields and hands each nested object or list to a private helper. Each nested field is
 * guarded with ?.let, so a missing object in the data becomes null in the domain model rather than
 * an empty one. Enum fields are converted by name with valueOf, so every data constant needs a
 * domain constant with exactly the same name, or the conversion throws IllegalArgumentException.
 */
package com.obdato.functional.search_business.domain.internal.mapper

import com.belvelix.network.data.models.CoordinateData
import com.obdato.functional.search_business.data.model.MlsSourceTypeData
import com.obdato.functional.search_business.data.model.SearchAdvertiserData
import com.obdato.functional.search_business.data.model.SearchAdvertiserTypeData
import com.obdato.functional.search_business.data.model.SearchBrandingData
import com.obdato.functional.search_business.data.model.SearchBrandingTypeData
import com.obdato.functional.search_business.data.model.SearchCommunityResultData
import com.obdato.functional.search_business.data.model.SearchLatestEstimateData
import com.obdato.functional.search_business.data.model.SearchLeadAttributeData
import com.obdato.functional.search_business.data.model.SearchLocationAddressData
import com.obdato.functional.search_business.data.model.SearchLocationNeighborhoodData
import com.obdato.functional.search_business.data.model.SearchMlsFeedTypeData
import com.obdato.functional.search_business.data.model.SearchMlsSourceData
import com.obdato.functional.search_business.data.model.SearchOpenHouseData
import com.obdato.functional.search_business.data.model.SearchPromotionsResultData
import com.obdato.functional.search_business.data.model.SearchPropertyDescriptionData
import com.obdato.functional.search_business.data.model.SearchPropertyDetailData
import com.obdato.functional.search_business.data.model.SearchPropertyFlagsData
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData
import com.obdato.functional.search_business.data.model.SearchPropertyTypeData
import com.obdato.functional.search_business.data.model.SearchResultData
import com.obdato.functional.search_business.data.model.SearchResultLocationData
import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.MlsSourceType
import com.obdato.functional.search_business.domain.model.SearchAdvertiser
import com.obdato.functional.search_business.domain.model.SearchAdvertiserType
import com.obdato.functional.search_business.domain.model.SearchBranding
import com.obdato.functional.search_business.domain.model.SearchBrandingType
import com.obdato.functional.search_business.domain.model.SearchCommunityResult
import com.obdato.functional.search_business.domain.model.SearchLatestEstimate
import com.obdato.functional.search_business.domain.model.SearchLeadAttribute
import com.obdato.functional.search_business.domain.model.SearchLocationAddress
import com.obdato.functional.search_business.domain.model.SearchLocationNeighborhood
import com.obdato.functional.search_business.domain.model.SearchMlsFeedType
import com.obdato.functional.search_business.domain.model.SearchMlsSource
import com.obdato.functional.search_business.domain.model.SearchOpenHouse
import com.obdato.functional.search_business.domain.model.SearchPromotionsResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyDescription
import com.obdato.functional.search_business.domain.model.SearchPropertyDetail
import com.obdato.functional.search_business.domain.model.SearchPropertyFlags
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.SearchResultLocation
import javax.inject.Inject

/**
 * Has no fields, so its methods keep no state between calls and can be called in any order.
 */
class PerformSearchResultMapper @Inject constructor() {
    /**
     * The results list keeps the input's order and size. If any nested enum name has no domain
     * match, valueOf throws and no SearchResult is returned for the whole response.
     */
    fun toSearchResult(dataResult: SearchResultsData): SearchResult = SearchResult(
        results = mapSearchResults(dataResult.results),
        count = dataResult.count,
        total = dataResult.total,
        boundary = dataResult.boundary
    )

    /**
     * An empty list gives an empty list. In toSearchProperty, the String lists (products, virtual
     * tour URLs, history photos, promotion asset ids) go through filterIsInstance<String>(), which
     * drops null and non-String elements; for example, ["a", null] becomes ["a"].
     */
    private fun mapSearchResults(dataResult: List<SearchResultData>): List<SearchProperty> =
        dataResult.map(::toSearchProperty)

    /**
     * Fields keep their names. latestEstimate is passed through as is, while currentEstimates goes
     * through mapLatestEstimates.
     */
    fun toSearchProperty(data: SearchResultData) = SearchProperty(
        propertyId = data.propertyId,
        listingId = data.listingId,
        propertyStatus = data.propertyStatus?.let { mapPropertyStatus(it) },
        primaryPhotoUrl = data.primaryPhotoUrl,
        photoCount = data.photoCount,
        photos = data.photos,
        propertyLocation = data.propertyLocation?.let { mapPropertyLocation(it) },
        listPrice = data.listPrice,
        listDate = data.listDate,
        listPriceMin = data.listPriceMin,
        listPriceMax = data.listPriceMax,
        priceReducedDate = data.priceReducedDate,
        priceReducedAmount = data.priceReducedAmount,
        lastSoldDate = data.lastSoldDate,
        newUnitAddedDate = data.newUnitAddedDate,
        lastSoldPrice = data.lastSoldPrice,
        webSiteUrl = data.webSiteUrl,
        products = data.products?.filterIsInstance<String>(),
        propertyDescription = data.propertyDescription?.let { mapPropertyDescription(it) },
        openHouses = data.openHouses?.let { mapOpenHouses(it) },
        branding = data.branding?.let { mapBranding(it) },
        flags = data.flags?.let { mapPropertyFlags(it) },
        leadAttributes = data.leadAttributes?.let { mapLeadAttribute(it) },
        virtualToursUrls = data.virtualToursUrls?.filterIsInstance<String>(),
        matterport = data.matterport,
        advertisers = data.advertisers?.let { mapAdvertisers(it) },
        mlsSource = data.mlsSource?.let { mapMlsSource(it) },
        areCatsAllowed = data.areCatsAllowed,
        areDogsAllowed = data.areDogsAllowed,
        areLargeDogsAllowed = data.areLargeDogsAllowed,
        areSmallDogsAllowed = data.areSmallDogsAllowed,
        propertyHistoryPhotoUrls = data.propertyHistoryPhotoUrls?.filterIsInstance<String>(),
        searchPromotionAssetIds = data.searchPromotionAssetIds?.filterIsInstance<String>(),
        hasSpecials = data.hasSpecials,
        latestEstimate = data.latestEstimate,
        currentEstimates = data.currentEstimates?.let { mapLatestEstimates(it) },
        propertyDetails = data.propertyDetails?.let { mapPropertyDetails(it) },
        community = data.community?.let { mapCommunity(it) },
        builderBrandingLogoUrl = data.builderBrandingLogoUrl,
    )

    /**
     * Matches by constant name, so renaming a constant on only one side makes every result with
     * that advertiser type fail.
     */
    private fun mapAdvertiserType(advertiserType: SearchAdvertiserTypeData) =
        SearchAdvertiserType.valueOf(advertiserType.name)

    /**
     * Null entries are not dropped but become a SearchAdvertiser with every field null, so the
     * output keeps the input's size and order. For example, [A, null] gives two advertisers, and
     * the second one is empty.
     */
    private fun mapAdvertisers(advertisers: List<SearchAdvertiserData?>) = advertisers.map { advertiser ->
        SearchAdvertiser(
            fulfillmentId = advertiser?.fulfillmentId,
            name = advertiser?.name,
            type = advertiser?.type?.let(::mapAdvertiserType),
            officeName = advertiser?.officeName,
            builderName = advertiser?.builderName,
        )
    }

    /**
     * Same name-matching rule as the other enum helpers: a data constant without a same-named
     * domain constant throws.
     */
    private fun mapBrandingType(brandingType: SearchBrandingTypeData) = SearchBrandingType.valueOf(brandingType.name)

    /**
     * Copies lat and lon unchanged, with no range check or rounding.
     */
    private fun mapCoordinate(coordinate: CoordinateData) = Coordinate(
        lat = coordinate.lat,
        lon = coordinate.lon
    )

    /**
     * Used only for currentEstimates. A null item becomes an estimate with both fields null, so
     * the list length is preserved.
     */
    private fun mapLatestEstimates(currentEstimates: List<SearchLatestEstimateData?>) = currentEstimates.map { item ->
        SearchLatestEstimate(
            estimate = item?.estimate,
            isBestHomeValue = item?.isBestHomeValue
        )
    }

    /**
     * Copies the five lead fields one to one, without changing any value.
     */
    private fun mapLeadAttribute(leadAttribute: SearchLeadAttributeData) = SearchLeadAttribute(
        showContactAnAgent = leadAttribute.showContactAnAgent,
        isTcpaMessageEnabled = leadAttribute.isTcpaMessageEnabled,
        isPremiumLdp = leadAttribute.isPremiumLdp,
        opcityLeadFlipTheMarketEnabled = leadAttribute.opcityLeadFlipTheMarketEnabled,
        marketType = leadAttribute.marketType
    )

    /**
     * Address parts are copied as they are. The coordinate is mapped only when present, so an
     * address without one gets a null coordinate, not 0,0.
     */
    private fun mapLocationAddress(address: SearchLocationAddressData) = SearchLocationAddress(
        line = address.line,
        unit = address.unit,
        streetNumber = address.streetNumber,
        streetName = address.streetName,
        streetSuffix = address.streetSuffix,
        city = address.city,
        postalCode = address.postalCode,
        stateCode = address.stateCode,
        state = address.state,
        county = address.county,
        country = address.country,
        coordinate = address.coordinate?.let(::mapCoordinate)
    )

    /**
     * The element type is not nullable, so each neighborhood maps one to one, with no null
     * handling.
     */
    private fun mapNeighborhoods(neighborhoods: List<SearchLocationNeighborhoodData>) = neighborhoods.map { neighborhood ->
        SearchLocationNeighborhood(
            name = neighborhood.name,
            city = neighborhood.city,
            stateCode = neighborhood.stateCode,
            level = neighborhood.level
        )
    }

    /**
     * Name-matched like the other enum helpers, so it throws on a feed type the domain enum lacks.
     */
    private fun mapMlsFeedType(mlsFeedType: SearchMlsFeedTypeData) = SearchMlsFeedType.valueOf(mlsFeedType.name)

    /**
     * Both type and feedType are converted by name only when present. planId is later read by
     * PropertyCardLDPNavigationMapper.toPropertyIndex, and agentNames is passed through unchanged.
     */
    private fun mapMlsSource(mlsSource: SearchMlsSourceData) = SearchMlsSource(
        type = mlsSource.type?.let(::mapMlsSourceType),
        planId = mlsSource.planId,
        listingId = mlsSource.listingId,
        specId = mlsSource.specId,
        communityId = mlsSource.communityId,
        mlsId = mlsSource.mlsId,
        name = mlsSource.name,
        disclaimer = mlsSource.disclaimer,
        feedType = mlsSource.feedType?.let(::mapMlsFeedType),
        agentNames = mlsSource.agentNames
    )

    /**
     * Throws IllegalArgumentException for a source type with no same-named domain constant.
     */
    private fun mapMlsSourceType(mlsSourceType: MlsSourceTypeData) = MlsSourceType.valueOf(mlsSourceType.name)

    /**
     * Dates, dst and time zone are passed through untouched; no time zone conversion happens here.
     */
    private fun mapOpenHouses(openHouses: List<SearchOpenHouseData>) = openHouses.map { openHouse ->
        SearchOpenHouse(
            dst = openHouse.dst,
            endDate = openHouse.endDate,
            startDate = openHouse.startDate,
            timeZone = openHouse.timeZone
        )
    }

    /**
     * Minimum and maximum values are copied without any check that the minimum is not above the
     * maximum. Only type is converted, by name.
     */
    private fun mapPropertyDescription(propertyDescription: SearchPropertyDescriptionData) = SearchPropertyDescription(
        baths = propertyDescription.baths,
        bathsMin = propertyDescription.bathsMin,
        bathsMax = propertyDescription.bathsMax,
        bathsFullCalc = propertyDescription.bathsFullCalc,
        bathsPartialCalc = propertyDescription.bathsPartialCalc,
        bedsMin = propertyDescription.bedsMin,
        bedsMax = propertyDescription.bedsMax,
        beds = propertyDescription.beds,
        sqft = propertyDescription.sqft,
        lotSqFt = propertyDescription.lotSqFt,
        sqftMin = propertyDescription.sqftMin,
        sqftMax = propertyDescription.sqftMax,
        type = propertyDescription.type?.let(::mapPropertyType)
    )

    /**
     * A null detail becomes one with a null category and null text. Text drops null and non-String
     * entries; for example, ["Pool", null] becomes ["Pool"].
     */
    private fun mapPropertyDetails(propertyDetails : List<SearchPropertyDetailData?>) : List<SearchPropertyDetail> =
        propertyDetails.map { detail ->
            SearchPropertyDetail(
                category = detail?.category,
                text = detail?.text?.filterIsInstance<String>()
            )
        }

    /**
     * Copies all thirteen flags one to one, with no flag derived from another.
     */
    private fun mapPropertyFlags(propertyFlags: SearchPropertyFlagsData) = SearchPropertyFlags(
        isContingent = propertyFlags.isContingent,
        isNewConstruction = propertyFlags.isNewConstruction,
        isPending = propertyFlags.isPending,
        isForeclosure = propertyFlags.isForeclosure,
        isDealAvailable = propertyFlags.isDealAvailable,
        isPlan = propertyFlags.isPlan,
        isPriceReduced = propertyFlags.isPriceReduced,
        isNewListing = propertyFlags.isNewListing,
        isComingSoon = propertyFlags.isComingSoon,
        hasNewAvailability = propertyFlags.hasNewAvailability,
        isAuction = propertyFlags.isAuction,
        isNonDeeded = propertyFlags.isNonDeeded,
        isFractionallyOwned = propertyFlags.isFractionallyOwned
    )

    /**
     * Neighborhoods and address are mapped only when present. The county name, county FIPS code
     * and street view URL are copied as they are.
     */
    private fun mapPropertyLocation(propertyLocation: SearchResultLocationData) = SearchResultLocation(
        countyName = propertyLocation.countyName,
        neighborhoods = propertyLocation.neighborhoods?.let(::mapNeighborhoods),
        address = propertyLocation.address?.let(::mapLocationAddress),
        streetViewUrl = propertyLocation.streetViewUrl,
        countyFips = propertyLocation.countyFips
    )

    /**
     * The resulting status drives the route choice in PropertyCardLDPNavigationMapper, where
     * FOR_RENT opens the rentals screen.
     */
    private fun mapPropertyStatus(propertyStatus: SearchPropertyStatusData) =
        SearchPropertyStatus.valueOf(propertyStatus.name)

    /**
     * Name-matched; an unknown property type throws and fails the whole search result mapping.
     */
    private fun mapPropertyType(propertyType: SearchPropertyTypeData) = SearchPropertyType.valueOf(propertyType.name)

    /**
     * Like advertisers, a null branding entry becomes an item with a null name and type instead of
     * being removed.
     */
    private fun mapBranding(branding: List<SearchBrandingData?>) = branding.map { item ->
        SearchBranding(
            name = item?.name,
            type = item?.type?.let(::mapBrandingType)
        )
    }

    /**
     * A null promotions list stays null, and an empty one stays empty. Promotion elements are read
     * without null checks, so the element type allows no nulls.
     */
    private fun mapCommunity(community: SearchCommunityResultData) = SearchCommunityResult(
        promotions = community.promotions?.map { promotion ->
            SearchPromotionsResult(
                headline = promotion.headline,
                description = promotion.description,
                href = promotion.href,
                promotionType = promotion.promotionType
            )
        }
    )
}
