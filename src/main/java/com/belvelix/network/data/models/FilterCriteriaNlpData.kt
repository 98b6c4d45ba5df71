/*
 * Search filter criteria that Gson maps from snake_case JSON keys; each criterion is a nullable
 * nested model, so an absent key leaves it null.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * Bed, garage, stories, age and home size use integer ranges, while price, lot size and bath use
 * double ranges, so bath can hold 2.5.
 */
data class FilterCriteriaNlpData(
    @SerializedName("listing_status") val listingStatus: ListingStatusData?,
    @SerializedName("hoa") val hoa: HoaData?,
    @SerializedName("lot_size") val lotSize: MinMaxDoubleData?,
    @SerializedName("age") val age: MinMaxIntData?,
    @SerializedName("feature_tags") val featureTags: FeatureTagsData?,
    @SerializedName("expand") val expand: ExpandData?,
    @SerializedName("stories") val stories: MinMaxIntData?,
    @SerializedName("garage") val garage: MinMaxIntData?,
    @SerializedName("price") val price: MinMaxDoubleData?,
    @SerializedName("property_type") val propertyType: PropertyTypeData?,
    @SerializedName("bed") val bed: MinMaxIntData?,
    @SerializedName("bath") val bath: MinMaxDoubleData?,
    @SerializedName("home_size") val homeSize: MinMaxIntData?,
    @SerializedName("keyword") val keyword: KeywordsData?,
)
