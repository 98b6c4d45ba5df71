/*
 * Builds an analytics link name from a dropdown position and a colon-separated origin id: the
 * position picks a SellerIntentType, whose value is appended to the page prefix plus the origin's
 * second segment.
 */
package com.belvelix.leadform.helper

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.enums.SellerIntentType

fun getLinkNameBasedOnSellersIntent(index: Int, originId: String?): String {
    val pdpPageName = PDP_PAGE_NAME
    // Null or empty ids skip intent mapping and return the prefix plus UNKNOWN_DROPDOWN.
    if (originId.isNullOrEmpty()) {
        RealtorLog.e("getLinkNameBasedOnSellersIntent", "originId is null or empty")
        return pdpPageName + UNKNOWN_DROPDOWN
    }
    // Split on ":" and drop trailing empty segments
    val segments = originId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    // Example: "a:b:c" with index 1 gives PDP_PAGE_NAME + "b:" + SellerIntentType.BUYING.value.
    // The id "a:" becomes one segment, so only the prefix is used.
    val linkNameBasedOnFirstSegment = if (segments.size > 1) {
        pdpPageName + segments[1] + ":"
    } else {
        pdpPageName
    }
    val sellersIntentType = getSellersIntentType(index)
    return linkNameBasedOnFirstSegment + sellersIntentType.value
}

/**
 * Positions outside 0..2 fall back to NONE.
 */
fun getSellersIntentType(index: Int): SellerIntentType = when (index) {
    SELL_DROPDOWN_POSITION -> SellerIntentType.SELLING
    BUY_DROPDOWN_POSITION -> SellerIntentType.BUYING
    BUY_SELL_DROPDOWN_POSITION -> SellerIntentType.SELLING_AND_BUYING
    else -> SellerIntentType.NONE
}

const val SELL_DROPDOWN_POSITION = 0

const val BUY_DROPDOWN_POSITION = 1

const val BUY_SELL_DROPDOWN_POSITION = 2

const val PDP_PAGE_NAME = "not_for_sale:ldp:"

const val UNKNOWN_DROPDOWN = "unknown"
