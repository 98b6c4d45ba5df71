/*
 * Gson model pairing a list of integer slots with the names of a city promotion and a postal
 * promotion.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class ListingPromotionsConfig(
    @SerializedName("slots")
    val slots: List<Int>,
    @SerializedName("city_promotion_name")
    val cityPromotionName: String,
    @SerializedName("postal_promotion_name")
    val postalPromotionName: String,
)
