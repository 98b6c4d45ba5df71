package com.belvelix.androidlib.share

import java.io.Serializable

/**
 * The few listing values a share message needs, as a search result card or a flutter screen
 * hands them on. Serializable so it can be put in a Bundle. Every field may be null.
 */
data class ShareListingModel(
    val address: String?,
    val webUrl: String?,
    val price: String?,
    val photoUrl: String?,
    val beds: String?,
    val baths: String?,
    val propertyId: String?,
    val listingId: String?,
    val city: String?
) : Serializable
