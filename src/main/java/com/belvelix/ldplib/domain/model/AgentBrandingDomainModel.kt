/*
 * Agent branding for display; hasRps is never null, while every other field may be absent.
 */
package com.belvelix.ldplib.domain.model

data class AgentBrandingDomainModel(
    val fullName: String?,
    val officeName: String?,
    val officeLogo: String?,
    val ratingReviews: RatingReviewsDomainModel?,
    val listingStats: ListingStatsDomainModel?,
    val agent: AgentAvatarDomainModel?,
    val profileUrl: String?,
    val hasRps: Boolean
)
