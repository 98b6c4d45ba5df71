/*
 * Maps one agent branding query result to AgentBrandingDataModel: scalar fields are copied as they
 * are, and each nested block (office, ratings, listing stats, avatar) becomes its own data model
 * only when present, otherwise that part is null.
 */
package com.belvelix.ldplib.data.mapper

import com.belvelix.ldplib.data.model.AgentAvatarDataModel
import com.belvelix.ldplib.data.model.AgentBrandingDataModel
import com.belvelix.ldplib.data.model.ListingStatsDataModel
import com.belvelix.ldplib.data.model.OfficeDataModel
import com.belvelix.ldplib.data.model.RatingReviewsDataModel
import com.belvelix.realtor.queries.GetAgentBrandingQuery

object AgentBrandingDataModelMapper {

    /** The agent branding query's branding as the listing detail screens read it. */
    fun toDataModel(branding: GetAgentBrandingQuery.Branding): AgentBrandingDataModel = AgentBrandingDataModel(
        fullName = branding.fullname,
        office = branding.office?.let { OfficeDataModel(it.name, it.logo) },
        ratingReviews = branding.ratings_reviews?.let {
            // Average rating and star count become Float; a missing one stays null through the
            // safe call.
            RatingReviewsDataModel(it.average_rating?.toFloat(), it.stars_count?.toFloat(), it.reviews_count)
        },
        listingStats = branding.listing_stats?.let {
            // The price range comes from combined_annual and the sold count from
            // recently_sold_annual; either block missing leaves its fields null inside a model
            // that is still built.
            ListingStatsDataModel(
                it.combined_annual?.min_formatted,
                it.combined_annual?.max_formatted,
                it.recently_sold_annual?.count
            )
        },
        agentAvatar = branding.avatar?.let { AgentAvatarDataModel(it.initials, it.url) },
        profileUrl = branding.profile_url,
        hasRps = branding.has_rps
    )
}
