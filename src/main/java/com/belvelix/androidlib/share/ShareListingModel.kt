package com.belvelix.androidlib.share

import java.io.Serializable

/**
 * What a shared listing message carries: the listing's address, link, price, photo, beds and baths,
 * ids and city. Serializable so it can be put in a Bundle.
 */
data class ShareListingModel(
    val address: String?,
    val shareUrl: String?,
    val price: String?,
    val photoUrl: String?,
    val beds: String?,
    val baths: String?,
    val propertyId: String?,
    val listingId: String?,
    val city: String?,
) : Serializable
