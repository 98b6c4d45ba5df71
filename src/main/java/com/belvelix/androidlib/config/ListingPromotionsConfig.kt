/*
 * Gson-mapped listing promotion settings: integer slots plus city and postal promotion names.
 */
package com.belvelix.androidlib.config

import com.google.gson.annotations.SerializedName

data class ListingPromotionsConfig(
    @SerializedName("slots") val slots: List<Int>,
    @SerializedName("city_promotion_name") val cityPromotionName: String,
    @SerializedName("postal_promotion_name") val postalPromotionName: String
)
