/*
 * Holds the listing data for one search result as a flat data class in which every field is
 * nullable, so values the server leaves out stay null instead of taking defaults. Nested parts
 * such as location, description, flags, branding and advertisers are separate model types, and the
 * status uses SearchPropertyStatusData.
 */
package com.obdato.functional.search_business.data.model

import java.util.Date

/**
 * Several lists are typed List<*>, so their elements are unchecked and callers must test element
 * types before use. Data-class equality compares every field, including list contents and Date
 * instants.
 */
data class SearchResultData(
    val propertyId: String?,
    val listingId: String?,
    val propertyStatus: SearchPropertyStatusData?,
    val primaryPhotoUrl: String?,
    val photoCount: Int?,
    val photos: List<String>?,
    val propertyLocation: SearchResultLocationData?,
    val listPrice: Double?,
    val listDate: Date?,
    val listPriceMin: Double?,
    val listPriceMax: Double?,
    val priceReducedDate: Date?,
    val priceReducedAmount: Double?,
    val lastSoldDate: Date?,
    val lastSoldPrice: Double?,
    val webSiteUrl: String?,
    val products: List<*>?,
    val propertyDescription: SearchPropertyDescriptionData?,
    val openHouses: List<SearchOpenHouseData>?,
    val branding: List<SearchBrandingData?>?,
    val flags: SearchPropertyFlagsData?,
    val leadAttributes: SearchLeadAttributeData?,
    val virtualToursUrls: List<*>?,
    val matterport: Boolean?,
    val advertisers: List<SearchAdvertiserData?>?,
    val mlsSource: SearchMlsSourceData?,
    val areCatsAllowed: Boolean?,
    val areDogsAllowed: Boolean?,
    val areLargeDogsAllowed: Boolean?,
    val areSmallDogsAllowed: Boolean?,
    val propertyHistoryPhotoUrls: List<*>?,
    val searchPromotionAssetIds: List<*>?,
    val hasSpecials: Boolean?,
    val latestEstimate: Int?,
    val currentEstimates: List<SearchLatestEstimateData?>?,
    val propertyDetails: List<SearchPropertyDetailData?>?,
    val community: SearchCommunityResultData?,
    val newUnitAddedDate: Date?,
    val builderBrandingLogoUrl: String?
)
