/*
 * Names the listing categories, each paired with the lowercase string used for tracking.
 */
package com.obdato.component.listing_detail_webview.domain.model

enum class ListingVertical(val trackingValue: String) {
    ForSale("for_sale"),
    NewHomes("new_homes"),
    Sellers("sellers"),
    Rentals("rentals"),
    Unknown("unknown");
}
