/*
 * Adds a filter that keeps an attribution only for an RSP listing with at least one sold buyer or
 * seller.
 */
@file:JvmName("SellersTopAttributionModelKt")

package com.belvelix.ldplib.domain.model.photobrandingcard.sellers

fun SellersTopAttributionModel.takeIfRsp(isRSP: Boolean): SellersTopAttributionModel? {
    val hasValidBuyerOrSeller = soldBuyer != null || soldSeller != null
    return if (isRSP && hasValidBuyerOrSeller) {
        this
    } else {
        null
    }
}
