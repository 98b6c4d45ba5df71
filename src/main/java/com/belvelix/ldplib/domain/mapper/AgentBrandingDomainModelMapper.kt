/*
 * Converts agent branding data models into domain models. The office is flattened into name and
 * logo strings, and the nested rating, listing stats and avatar parts go through private extension
 * functions of the same name.
 */
package com.belvelix.ldplib.domain.mapper

import com.belvelix.ldplib.data.model.AgentAvatarDataModel
import com.belvelix.ldplib.data.model.AgentBrandingDataModel
import com.belvelix.ldplib.data.model.ListingStatsDataModel
import com.belvelix.ldplib.data.model.RatingReviewsDataModel
import com.belvelix.ldplib.domain.model.AgentAvatarDomainModel
import com.belvelix.ldplib.domain.model.AgentBrandingDomainModel
import com.belvelix.ldplib.domain.model.ListingStatsDomainModel
import com.belvelix.ldplib.domain.model.RatingReviewsDomainModel

object AgentBrandingDomainModelMapper {

    /**
     * A nested part that is null on the data side stays null, because each one is reached through
     * a safe call. Logo and profile URL values become strings through toString. A missing hasRps
     * becomes false, so the domain flag is never null.
     */
    fun toDomainModel(branding: AgentBrandingDataModel): AgentBrandingDomainModel = AgentBrandingDomainModel(
        fullName = branding.fullName,
        officeName = branding.office?.name,
        officeLogo = branding.office?.logo?.toString(),
        ratingReviews = branding.ratingReviews?.toDomainModel(),
        listingStats = branding.listingStats?.toDomainModel(),
        agent = branding.agentAvatar?.toDomainModel(),
        profileUrl = branding.profileUrl?.toString(),
        hasRps = branding.hasRps ?: false
    )

    private fun ListingStatsDataModel.toDomainModel() = ListingStatsDomainModel(
        minFormatted = minFormatted,
        maxFormatted = maxFormatted,
        recentlySoldCount = recentlySoldCount
    )

    private fun RatingReviewsDataModel.toDomainModel() = RatingReviewsDomainModel(
        averageRating = averageRating,
        starsCount = starsCount,
        reviewsCount = reviewsCount
    )

    /**
     * The safe call before toString keeps a missing image URL as null rather than turning it into
     * the text "null".
     */
    private fun AgentAvatarDataModel.toDomainModel() = AgentAvatarDomainModel(
        initials = initials,
        imageUrl = imageUrl?.toString()
    )
}
