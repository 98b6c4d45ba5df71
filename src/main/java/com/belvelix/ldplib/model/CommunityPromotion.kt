/*
 * Gson-mapped payload tying a list of promotions to a subdivision id, with an optional listing id.
 */
package com.belvelix.ldplib.model

import com.google.gson.annotations.SerializedName

data class CommunityPromotion(
    @SerializedName("promotions")
    val promotions: List<Promotion>,

    @SerializedName("subdivision_id")
    val subdivisionId: String,

    @SerializedName("listing_id")
    val listingId: String? = null
)
