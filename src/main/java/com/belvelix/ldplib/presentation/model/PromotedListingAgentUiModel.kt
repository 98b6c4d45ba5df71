/*
 * Agent details for a promoted listing; every field is nullable except the hasRps and isLex flags,
 * which must always be given.
 */
package com.belvelix.ldplib.presentation.model

data class PromotedListingAgentUiModel(
    val fullName: String?,
    val officeName: String?,
    val officeLogo: String?,
    val ratingsReviews: RatingsReviewsUiModel?,
    val listingStats: ListingStatsUiModel?,
    val agent: AgentAvatarUiModel?,
    val profileUrl: String?,
    val hasRps: Boolean,
    val isLex: Boolean
)
