/*
 * Builds the promoted-agent card model from agent branding data, dropping sections whose data is
 * incomplete. Ratings appear only when all three values are positive, and the listing range only
 * when both ends exist. A non-empty profile URL gets fixed tracking query parameters appended,
 * while an empty one becomes null. RPS is shown only when the model has it and isRpsEnabled is
 * true.
 */
package com.belvelix.ldplib.presentation.mapper

import com.belvelix.ldplib.domain.model.AgentBrandingDomainModel
import com.belvelix.ldplib.presentation.model.AgentAvatarUiModel
import com.belvelix.ldplib.presentation.model.ListingStatsUiModel
import com.belvelix.ldplib.presentation.model.PromotedListingAgentUiModel
import com.belvelix.ldplib.presentation.model.RatingsReviewsUiModel

object PromotedListingAgentUiModelMapper {

    fun toPromotedAgentUiModel(
        model: AgentBrandingDomainModel,
        isRpsEnabled: Boolean,
        isLex: Boolean,
    ): PromotedListingAgentUiModel {

        return PromotedListingAgentUiModel(
            fullName = model.fullName,
            officeName = model.officeName,
            officeLogo = model.officeLogo,
            ratingsReviews = model.ratingReviews?.takeIf {
                (it.averageRating ?: 0f) > 0f &&
                        (it.reviewsCount ?: 0) > 0 &&
                        (it.starsCount ?: 0f) > 0f
            }?.let {
                // The takeIf above already rejected null or non-positive values, so these non-null
                // assertions hold.
                RatingsReviewsUiModel(
                    averageRating = it.averageRating!!,
                    starsCount = it.starsCount!!,
                    reviewsCount = it.reviewsCount!!,
                )
            },

            listingStats = model.listingStats?.let {
                // Joins both formatted ends with a spaced dash, so "$300K" and "$500K" give "$300K
                // - $500K". If either end is missing, the range is null, but the sold count still
                // passes through.
                ListingStatsUiModel(
                    rangeFormatted = if ((it.minFormatted != null && it.maxFormatted != null)) it.minFormatted + " - " + it.maxFormatted else null,
                    recentlySoldCount = model.listingStats?.recentlySoldCount,
                )
            },
            agent = model.agent?.let {
                AgentAvatarUiModel(
                    initials = it.initials,
                    url = it.imageUrl,
                )
            },
            profileUrl = model.profileUrl?.takeIf { it.isNotEmpty() }
                ?.let { "${it}?origin_source=ldp_promote&utm_source=ldp&utm_medium=android" },
            hasRps = model.hasRps && isRpsEnabled,
            isLex = isLex
        )
    }
}
