/*
 * Gson-mapped location suggestion, with each field mirroring the snake_case key in its
 * SerializedName annotation. Only id is non-nullable; every other field may be null, including the
 * nested CoordinateData centroid and the CountyData list. As a data class it compares every field,
 * so two suggestions with the same id but different scores are not equal.
 */
package com.obdato.functional.search_business.data.model

import com.google.gson.annotations.SerializedName

/**
 * The underscore-prefixed keys _id and _score map to id and score. The list fields fullAddress,
 * propStatus and validationCode hold JSON string arrays in their received order.
 */
data class LocationSuggestionData(
    @SerializedName("_id")
    val id: String,
    @SerializedName("_score")
    val score: Double?,
    @SerializedName("area_type")
    val areaType: String?,
    @SerializedName("centroid")
    val centroid: CoordinateData?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("city_slug_id")
    val citySlugId: String?,
    @SerializedName("counties")
    val counties: List<CountyData>?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("county")
    val county: String?,
    @SerializedName("county_needed_for_uniq")
    val countyNeededForUniq: Boolean?,
    @SerializedName("full_address")
    val fullAddress: List<String>?,
    @SerializedName("geo_id")
    val geoId: String?,
    @SerializedName("has_catchment")
    val hasCatchment: Boolean?,
    @SerializedName("line")
    val line: String?,
    @SerializedName("mpr_id")
    val mprId: String?,
    @SerializedName("neighborhood")
    val neighborhood: String?,
    @SerializedName("park")
    val park: String?,
    @SerializedName("park_id")
    val parkId: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("prop_status")
    val propStatus: List<String>?,
    @SerializedName("school")
    val school: String?,
    @SerializedName("school_district")
    val schoolDistrict: String?,
    @SerializedName("school_district_id")
    val schoolDistrictId: String?,
    @SerializedName("school_id")
    val schoolId: String?,
    @SerializedName("slug_id")
    val slugId: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("state_code")
    val stateCode: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("suffix")
    val suffix: String?,
    @SerializedName("university")
    val university: String?,
    @SerializedName("university_id")
    val universityId: String?,
    @SerializedName("validation_code")
    val validationCode: List<String>?,
)
