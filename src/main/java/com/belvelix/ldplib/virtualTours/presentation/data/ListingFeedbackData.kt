package com.belvelix.ldplib.virtualTours.presentation.data

/**
 * The listing a feedback report from the 3D tour selection screen is about.
 */
data class ListingFeedbackData(
    val listingId: String?,
    val propertyId: String?,
)
