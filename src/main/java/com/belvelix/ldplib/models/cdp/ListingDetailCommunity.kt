/*
 * Community for a listing: a required property id, with optional listing id, address and minimum
 * price.
 */
package com.belvelix.ldplib.models.cdp

import com.belvelix.ldplib.model.CommunityAddress

data class ListingDetailCommunity(
    val communityPropertyId: String,
    val communityListingId: String?,
    val communityAddress: CommunityAddress?,
    val minPrice: Int?
)
