/*
 * Turns a PropertyCellDetail record into the search layer's SearchResultData. toSearchResultData
 * is the only public entry point: it copies plain fields straight across and passes each nested
 * object or list to a private helper that builds the matching Search*Data type. Object helpers
 * accept null input and still return an object, with its fields left null or set to defaults. Each
 * map* helper turns a null list into an empty one. String codes for status, types and feed types
 * are lowercased before being looked up through the target types' server-key functions.
 */
package com.obdato.functional.search_business.data.internal.mapper

import com.belvelix.network.data.models.CoordinateData
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.type.BrandingType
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

/**
 * Holds no state, so its functions can be called in any order.
 */
internal object PropertyCellDetailMapper {

    /**
     * Photo, virtual tour and promotion lists use mapNotNull, so null entries and entries without
     * a value are dropped; for example, photos [a, null, {href=null}] give just [a.href], which
     * can be fewer than photoCount. propertyHistoryPhotoUrls takes only the first photo of each
     * history listing and skips listings without one, so its indexes need not line up with
     * property_history. The branding list is read twice: once mapped in full and once for the
     * builder logo.
     */
    fun toSearchResultData(detail: PropertyCellDetail): SearchResultData {
        return SearchResultData(
            propertyId = detail.property_id,
            listingId = detail.listing_id,
            propertyStatus = SearchPropertyStatusData.fromServerKey(detail.status?.lowercase()),
            primaryPhotoUrl = detail.primary_photo?.href,
            photoCount = detail.photo_count,
            photos = detail.photos.orEmpty().mapNotNull { it?.href },
            propertyLocation = toLocationResultData(detail.location),
            listPrice = detail.list_price,
            listDate = detail.list_date,
            listPriceMin = detail.list_price_min,
            listPriceMax = detail.list_price_max,
            priceReducedDate = detail.price_reduced_date,
            priceReducedAmount = detail.price_reduced_amount,
            lastSoldDate = detail.last_sold_date,
            lastSoldPrice = detail.last_sold_price,
            webSiteUrl = detail.href,
            products = detail.products?.products.orEmpty(),
            propertyDescription = toPropertyDescriptionData(detail.description),
            openHouses = mapOpenHouses(detail.open_houses),
            branding = mapBrandings(detail.branding),
            flags = toPropertyFlagsData(detail.flags),
            leadAttributes = toLeadAttributeData(detail.lead_attributes),
            virtualToursUrls = detail.virtual_tours.orEmpty().mapNotNull { it?.href },
            matterport = detail.matterport,
            advertisers = mapAdvertisers(detail.advertisers),
            mlsSource = toMlsSourceData(detail.source),
            areCatsAllowed = detail.pet_policy?.cats,
            areDogsAllowed = detail.pet_policy?.dogs,
            areLargeDogsAllowed = detail.pet_policy?.dogs_large,
            areSmallDogsAllowed = detail.pet_policy?.dogs_small,
            propertyHistoryPhotoUrls = detail.property_history.orEmpty().mapNotNull { it?.listing?.photos?.getOrNull(0)?.href },
            searchPromotionAssetIds = detail.search_promotions.orEmpty().mapNotNull { it?.asset_id },
            hasSpecials = detail.has_specials,
            latestEstimate = detail.estimate?.estimate,
            currentEstimates = mapCurrentEstimates(detail.current_estimates),
            propertyDetails = mapPropertyDetails(detail.details),
            community = toCommunityResultData(detail.community),
            newUnitAddedDate = detail.available_date_change_timestamp,
            builderBrandingLogoUrl = getBuilderBrandingPhoto(detail.branding)
        )
    }

    /**
     * Only the first branding entry is checked. For [Office, Builder] the result is null even
     * though a later entry is Builder. The result is also null when the first entry is null or the
     * list is empty.
     */
    private fun getBuilderBrandingPhoto(property: List<PropertyCellDetail.Branding?>?): String? =
        property?.firstOrNull()
            ?.takeIf { it.type == BrandingType.Builder }
            ?.photo

    /**
     * A null advertiser still yields a SearchAdvertiserData, with its id, name, office and builder
     * left null. The type string is lowercased before findByServerKey sees it.
     */
    private fun toAdvertiserData(advertiser: PropertyCellDetail.Advertiser?) =
        SearchAdvertiserData(
            fulfillmentId = advertiser?.fulfillment_id,
            name = advertiser?.name,
            type = SearchAdvertiserTypeData.findByServerKey(advertiser?.type?.lowercase()),
            officeName = advertiser?.office?.name,
            builderName = advertiser?.builder?.name
        )

    /**
     * Null entries are mapped rather than dropped, so the output has the same size as the input. A
     * null list gives an empty list.
     */
    private fun mapAdvertisers(advertisers: List<PropertyCellDetail.Advertiser?>?) =
        advertisers?.map { advertiser -> toAdvertiserData(advertiser) } ?: emptyList()

    /**
     * The BrandingType is matched through its rawValue, lowercased, not through the Kotlin enum
     * name.
     */
    private fun toBrandingData(branding: PropertyCellDetail.Branding?): SearchBrandingData =
        SearchBrandingData(
            name = branding?.name,
            type = SearchBrandingTypeData.findByServerKey(branding?.type?.rawValue?.lowercase())
        )

    /**
     * Keeps null entries as all-null objects; a null list gives an empty list.
     */
    private fun mapBrandings(branding: List<PropertyCellDetail.Branding?>?) =
        branding?.map { toBrandingData(it) } ?: emptyList()

    /**
     * Unlike the map* helpers, promotions stays null when community or its promotion list is
     * missing. A null promotion entry becomes an object whose four fields are all null.
     */
    private fun toCommunityResultData(community: PropertyCellDetail.Community?): SearchCommunityResultData =
        SearchCommunityResultData(
            promotions = community?.promotions?.map { promotion ->
                SearchPromotionsResultData(
                    headline = promotion?.headline,
                    description = promotion?.description,
                    href = promotion?.href,
                    promotionType = promotion?.promotion_type
                )
            },
        )

    /**
     * Needs both lat and lon. The bare return inside let leaves the whole function, so lat=40.7
     * with lon=null gives null rather than a partial coordinate.
     */
    private fun toCoordinateData(coordinate: PropertyCellDetail.Coordinate?): CoordinateData? =
        coordinate?.let { CoordinateData(it.lat ?: return null, it.lon ?: return null) }

    /**
     * Copies the estimate and its best-home-value flag; a null input gives both as null.
     */
    private fun toLatestEstimateData(currentEstimate: PropertyCellDetail.Current_estimate?): SearchLatestEstimateData =
        SearchLatestEstimateData(
            estimate = currentEstimate?.estimate,
            isBestHomeValue = currentEstimate?.isbest_homevalue
        )

    /**
     * Null entries stay in the list as all-null estimates; a null list gives an empty one.
     */
    private fun mapCurrentEstimates(currentEstimate: List<PropertyCellDetail.Current_estimate?>?) =
        currentEstimate?.map { toLatestEstimateData(it) } ?: emptyList()

    /**
     * When lead attributes are missing, the contact-agent and TCPA flags default to true,
     * flip-the-market defaults to false and marketType falls back to "unity". isPremiumLdp has no
     * default and stays null.
     */
    private fun toLeadAttributeData(leadAttribute: PropertyCellDetail.Lead_attributes?): SearchLeadAttributeData =
        SearchLeadAttributeData(
            showContactAnAgent = leadAttribute?.show_contact_an_agent ?: true,
            isTcpaMessageEnabled = leadAttribute?.is_tcpa_message_enabled ?: true,
            isPremiumLdp = leadAttribute?.is_premium_ldp,
            opcityLeadFlipTheMarketEnabled = leadAttribute?.opcity_lead_attributes?.flip_the_market_enabled ?: false,
            marketType = leadAttribute?.market_type ?: "unity"
        )

    /**
     * county is always set to null here. The county name is filled at location level by
     * toLocationResultData as countyName.
     */
    private fun toLocationAddressData(address: PropertyCellDetail.Address?): SearchLocationAddressData =
        SearchLocationAddressData(
            line = address?.line,
            unit = address?.unit,
            streetNumber = address?.street_number,
            streetName = address?.street_name,
            streetSuffix = address?.street_suffix,
            city = address?.city,
            postalCode = address?.postal_code,
            stateCode = address?.state_code,
            state = address?.state,
            county = null,
            country = address?.country,
            coordinate = toCoordinateData(address?.coordinate)
        )

    /**
     * An address object is built even when location is null, so callers get an address with all
     * fields null rather than null. County name and FIPS code both come from location.county.
     */
    private fun toLocationResultData(location: PropertyCellDetail.Location?): SearchResultLocationData =
        SearchResultLocationData(
            countyName = location?.county?.name,
            neighborhoods = mapNeighborhoods(location?.neighborhoods),
            address = toLocationAddressData(location?.address),
            streetViewUrl = location?.street_view_url,
            countyFips = location?.county?.fips_code
        )

    /**
     * A null neighborhood yields an object with all four fields null.
     */
    private fun toNeighborhoodData(neighborhood: PropertyCellDetail.Neighborhood?): SearchLocationNeighborhoodData =
        SearchLocationNeighborhoodData(
            name = neighborhood?.name,
            city = neighborhood?.city,
            stateCode = neighborhood?.state_code,
            level = neighborhood?.level
        )

    /**
     * Keeps null entries; a null list gives an empty one.
     */
    private fun mapNeighborhoods(neighborhoods: List<PropertyCellDetail.Neighborhood?>?) =
        neighborhoods?.map { toNeighborhoodData(it) } ?: emptyList()

    /**
     * type and feed_type are lowercased before lookup. agentNames stays null when agents is
     * missing, and a null agent gives a null name instead of being dropped, so list positions
     * match the source.
     */
    private fun toMlsSourceData(mlsSource: PropertyCellDetail.Source?): SearchMlsSourceData =
        SearchMlsSourceData(
            type = MlsSourceTypeData.fromServerKey(mlsSource?.type?.lowercase()),
            planId = mlsSource?.plan_id,
            listingId = mlsSource?.listing_id,
            specId = mlsSource?.spec_id,
            communityId = mlsSource?.community_id,
            mlsId = mlsSource?.id,
            name = mlsSource?.name,
            disclaimer = mlsSource?.disclaimer?.text,
            feedType = SearchMlsFeedTypeData.fromServerKey(mlsSource?.feed_type?.lowercase()),
            agentNames = mlsSource?.agents?.map { it?.agent_name }
        )

    /**
     * Copies the fields as they are; no date or time-zone conversion happens here.
     */
    private fun toOpenHouseData(openHouse: PropertyCellDetail.Open_house?): SearchOpenHouseData =
        SearchOpenHouseData(
            dst = openHouse?.dst,
            startDate = openHouse?.start_date,
            endDate = openHouse?.end_date,
            timeZone = openHouse?.time_zone
        )

    /**
     * Keeps null entries as all-null open houses; a null list gives an empty one.
     */
    private fun mapOpenHouses(openHouses: List<PropertyCellDetail.Open_house?>?) =
        openHouses?.map { toOpenHouseData(it) } ?: emptyList()

    /**
     * Counts and sizes are copied without checks, so min and max pairs are not checked against
     * each other. Only the type string is lowercased and looked up.
     */
    private fun toPropertyDescriptionData(description: PropertyCellDetail.Description?): SearchPropertyDescriptionData =
        SearchPropertyDescriptionData(
            baths = description?.baths,
            bathsMin = description?.baths_min,
            bathsMax = description?.baths_max,
            bathsFullCalc = description?.baths_full_calc,
            bathsPartialCalc = description?.baths_partial_calc,
            bedsMin = description?.beds_min,
            bedsMax = description?.beds_max,
            beds = description?.beds,
            sqft = description?.sqft,
            lotSqFt = description?.lot_sqft,
            sqftMin = description?.sqft_min,
            sqftMax = description?.sqft_max,
            type = SearchPropertyTypeData.fromServerKey(description?.type?.lowercase())
        )

    /**
     * A null detail yields an object with category and text both null.
     */
    private fun toPropertyDetailData(propertyDetail: PropertyCellDetail.Detail?): SearchPropertyDetailData =
        SearchPropertyDetailData(
            category = propertyDetail?.category,
            text = propertyDetail?.text
        )

    /**
     * Keeps null entries; a null list gives an empty one.
     */
    private fun mapPropertyDetails(propertyDetails: List<PropertyCellDetail.Detail?>?) =
        propertyDetails?.map { toPropertyDetailData(it) } ?: emptyList()

    /**
     * Each flag stays nullable. A missing flags object gives all null values, not false, so
     * callers must tell "unknown" apart from "no".
     */
    private fun toPropertyFlagsData(flags: PropertyCellDetail.Flags?): SearchPropertyFlagsData =
        SearchPropertyFlagsData(
            isContingent = flags?.is_contingent,
            isNewConstruction = flags?.is_new_construction,
            isPending = flags?.is_pending,
            isForeclosure = flags?.is_foreclosure,
            isDealAvailable = flags?.is_deal_available,
            isPlan = flags?.is_plan,
            isPriceReduced = flags?.is_price_reduced,
            isNewListing = flags?.is_new_listing,
            isComingSoon = flags?.is_coming_soon,
            hasNewAvailability = flags?.has_new_availability,
            isAuction = flags?.is_auction,
            isNonDeeded = flags?.is_non_deeded,
            isFractionallyOwned = flags?.is_fractionally_owned
        )
}
