/*
 * Holds one set of property search criteria as a value object; every field is nullable and
 * defaults to null, so a caller sets only the filters it needs. As a data class it gets generated
 * equals, hashCode, toString and copy over all fields.
 */
package com.obdato.functional.search_business.data.model

import com.obdato.functional.search_business.domain.model.MoveInDateModel

/**
 * Numeric ranges are kept as separate min and max fields, and baths are Float, so fractional
 * counts such as 2.5 fit. copy() is shallow, so a copy shares the same MutableList instances as
 * the original. expandedRadius and moveInDate are var yet take part in equals and hashCode, so
 * changing either changes the hash of an instance already stored in a set or map.
 */
data class SearchFilterData(
    val propertyStatuses: MutableList<String>? = null,
    val minPrice: Int?= null,
    val maxPrice: Int?= null,
    val minBeds: Int?= null,
    val maxBeds: Int?= null,
    val minBaths: Float? = null,
    val maxBaths: Float?= null,
    val minSqft: Int?= null,
    val maxSqft: Int?= null,
    val minLotSqft: Int?= null,
    val maxLotSqft: Int?= null,
    val minAge: Int? = null,
    val maxAge: Int?= null,
    val daysOnMarket: Int? = null,
    val mlsId: String?= null,
    val sort: String?= null,
    val features: String? = null,
    val mapiCommunityFeatures: String? = null,
    val propType: MutableList<String?>? = null,
    val propSubType: String?= null,
    val propStatus: String?= null,
    val minListDate: String?= null,
    val maxListDate: String?= null,
    val garageSpaces: Int? = null,
    val isReduced: Boolean?= null,
    val isNewListing: Boolean?= null,
    val isNewConstruction: Boolean? = null,
    val isPromotionPresent: Boolean? = null,
    val isNewPlan: Boolean?= null,
    val isRecentlySold: Boolean? = null,
    val isPending: Boolean?= null,
    val isContingent: Boolean?= null,
    val isForeclosure: Boolean?=null,
    val hideForeclosure: Boolean? = null,
    val isSeniorCommunity: Boolean?= null,
    val hideSeniorCommunity: Boolean?= null,
    val hasVirtualTours: Boolean? = null,
    val isRecentlyRemovedFromMls: Boolean? = null,
    val areDogsAllowed: Boolean? = null,
    val areCatsAllowed: Boolean? = null,
    val noPetsAllowed: Boolean? = null,
    val noPetPolicy: Boolean?= null,
    val noHoaFee: Boolean? = null,
    val maxHoaFee: Double?= null,
    val hoaFeeOptional: Double?= null,
    val tags: MutableList<String?>? = null,
    val hasThreeDTours: Boolean?= null,
    val availabilityDate: String?= null,
    val excludedTags: MutableList<String?>? = null,
    val openHouse: Boolean?= null,
    var expandedRadius: Int? = null,
    var moveInDate: MoveInDateModel? = null,
    val keywords: MutableList<String?>? = null,
    val hasSpecials:Boolean? = null,
    val acceptsApplications: Boolean? = null,
)
