/*
 * Bundles bath, bed, location and price range objects with intent and property type string lists;
 * every field is non-null and private, and Gson writes them under snake_case keys such as
 * price_range.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConsumerPreferences(
    @SerializedName("baths")
    private val baths: Baths,
    @SerializedName("beds")
    private val beds: Beds,
    @SerializedName("intent")
    private val intent: List<String>,
    @SerializedName("location")
    private val location: Location,
    @SerializedName("price_range")
    private val priceRange: PriceRange,
    @SerializedName("property_type")
    private val propertyType: List<String>
) : Serializable
