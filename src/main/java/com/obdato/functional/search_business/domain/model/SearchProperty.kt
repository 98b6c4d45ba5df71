package com.obdato.functional.search_business.domain.model

import java.util.Date

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values, and readers must handle each one being absent. As a data class, equals and hashCode
 * compare all fields.
 */
data class SearchProperty(
    val propertyId: String? = null,
    val listingId: String? = null,
    val propertyStatus: SearchPropertyStatus? = null,
    val primaryPhotoUrl: String? = null,
    val photoCount: Int? = null,
    val photos: List<String>? = null,
    val propertyLocation: SearchResultLocation? = null,
    val listPrice: Double? = null,
    val listDate: Date? = null,
    val listPriceMin: Double? = null,
    val listPriceMax: Double? = null,
    val priceReducedDate: Date? = null,
    val priceReducedAmount: Double? = null,
    val lastSoldDate: Date? = null,
    val newUnitAddedDate: Date? = null,
    val lastSoldPrice: Double? = null,
    val webSiteUrl: String? = null,
    val products: List<String>? = null,
    val propertyDescription: SearchPropertyDescription? = null,
    val openHouses: List<SearchOpenHouse>? = null,
    val branding: List<SearchBranding>? = null,
    val flags: SearchPropertyFlags? = null,
    val leadAttributes: SearchLeadAttribute? = null,
    val virtualToursUrls: List<String>? = null,
    val matterport: Boolean? = null,
    val advertisers: List<SearchAdvertiser>? = null,
    val mlsSource: SearchMlsSource? = null,
    val areCatsAllowed: Boolean? = null,
    val areDogsAllowed: Boolean? = null,
    val areLargeDogsAllowed: Boolean? = null,
    val areSmallDogsAllowed: Boolean? = null,
    val propertyHistoryPhotoUrls: List<String>? = null,
    val searchPromotionAssetIds: List<String>? = null,
    val hasSpecials: Boolean? = null,
    val latestEstimate: Int? = null,
    val currentEstimates: List<SearchLatestEstimate?>? = null,
    val propertyDetails: List<SearchPropertyDetail?>? = null,
    val community: SearchCommunityResult? = null,
    val builderBrandingLogoUrl: String? = null
)
