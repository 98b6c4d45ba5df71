/*
 * Location suggestion mapped from snake_case JSON keys, where every field is an optional string.
 * Any subset of address, area, school and university parts may be filled. The search input sends
 * this shape as its current location.
 */
package com.belvelix.network.data.models.ai_search

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can then keep
 * these null defaults for keys missing from the JSON. Identifier fields are strings, not numbers.
 */
data class LocationSuggestionNlpData(
    @SerializedName("city") val city: String? = null,
    @SerializedName("city_slug_id") val citySlugId: String? = null,
    @SerializedName("county") val county: String? = null,
    @SerializedName("full_address") val fullAddress: String? = null,
    @SerializedName("mpr_id") val mprId: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("park") val park: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("prop_status") val propStatus: String? = null,
    @SerializedName("school") val school: String? = null,
    @SerializedName("school_district") val schoolDistrict: String? = null,
    @SerializedName("school_district_id") val schoolDistrictId: String? = null,
    @SerializedName("school_id") val schoolId: String? = null,
    @SerializedName("slug_id") val slugId: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("state_code") val stateCode: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("university") val university: String? = null,
    @SerializedName("university_id") val universityId: String? = null,
)
