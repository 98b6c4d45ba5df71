/*
 * Maps a listing's property status onto a ListingVertical, and uses the community and source flags
 * only for for-sale listings.
 */
@file:JvmName("ListingVerticalKt")

package com.obdato.component.listing_detail_webview.domain.model

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

fun ListingDetailModel.toListingVertical() = when (propertyStatus) {
    PropertyStatus.for_sale -> {
        if (isCommunity) {
            ListingVertical.NewHomes
        } else if (isSourceTypeMls && !isNewHomesMlsLinkProduct) {
            ListingVertical.ForSale
        } else {
            ListingVertical.NewHomes
        }
    }

    PropertyStatus.ready_to_build, PropertyStatus.active -> ListingVertical.NewHomes
    PropertyStatus.for_rent -> ListingVertical.Rentals
    PropertyStatus.recently_sold,
    PropertyStatus.off_market,
    PropertyStatus.not_for_sale,
    PropertyStatus.just_taken_off_market -> ListingVertical.Sellers

    PropertyStatus.unknown -> ListingVertical.Unknown
}
