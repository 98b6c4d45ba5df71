/*
 * Reads promoted-listing slot positions from JSON; the companion keeps fixed promotion names and
 * default sale and rent slot lists.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models.configModels

import com.google.gson.annotations.SerializedName

/**
 * slots is nullable, since Gson leaves it null when the JSON has no slots key.
 */
data class ListingPromotionsConfig(
    @SerializedName("slots") val promotedListingsNEXTSlots: List<Int>?
) {
    companion object {
        const val CITY_PROMOTION_NAME = "CITY"
        const val POSTAL_CODE_PROMOTION_NAME = "POSTALCODE"
        const val POSTAL_CODE_CITY_PROMOTION_NAME = "POSTALCODECITY"
        const val LISTING_PROMO_PROMOTION_NAME = "LISTING_PROMO"
        const val RENT_PROMOTION_NAME = "AVAIL_LISTING_PROMOTION"
        /**
         * Sale slots are the odd positions 1 to 11 and rent slots are 4 to 7, so 5 and 7 appear in
         * both.
         */
        val nextSaleSlotsList = listOf(PL_1, PL_3, PL_5, PL_7, PL_9, PL_11)
        val nextRentSlotsList = listOf(PL_4, PL_5, PL_6, PL_7)
    }
}

// promoted listing slot list
private const val PL_1 = 1
private const val PL_3 = 3
private const val PL_4 = 4
private const val PL_5 = 5
private const val PL_6 = 6
private const val PL_7 = 7
private const val PL_9 = 9
private const val PL_11 = 11
