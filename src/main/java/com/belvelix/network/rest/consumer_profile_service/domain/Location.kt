/*
 * Holds a searched place for Gson in twelve fields: ten required strings for the address parts,
 * area type, category and search text, plus nullable Float latitude and longitude.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Float coordinates keep about seven significant digits, and camelCase names such as stateCode map
 * to snake_case keys such as state_code.
 */
data class Location(
    @SerializedName("address")
    private val address: String,
    @SerializedName("area_type")
    private val areaType: String,
    @SerializedName("category")
    private val category: String,
    @SerializedName("city")
    private val city: String,
    @SerializedName("county")
    private val county: String,
    @SerializedName("latitude")
    private val latitude: Float?,
    @SerializedName("longitude")
    private val longitude: Float?,
    @SerializedName("search_text")
    private val searchText: String,
    @SerializedName("state")
    private val state: String,
    @SerializedName("state_code")
    private val stateCode: String,
    @SerializedName("street")
    private val street: String,
    @SerializedName("zip")
    private val zip: String
) : Serializable
