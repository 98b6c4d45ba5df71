package com.belvelix.realtor.common.ui.components.uimodels

/**
 * A listing whose price went down, as its row shows it: photo, price, the amount of the cut, a
 * short description and the address. href opens the listing.
 */
data class ReducedListingUiModel(
    val propertyId: String,
    val imageUrl: String,
    val price: String,
    val priceReductionAmount: String,
    val description: String,
    val address: String,
    val href: String?,
)
