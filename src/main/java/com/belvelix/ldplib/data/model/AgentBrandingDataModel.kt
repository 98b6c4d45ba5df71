/*
 * Gathers an agent's display details (name, office, ratings, listing statistics, avatar, profile
 * link and a hasRps flag), each nullable so partial data can still be held.
 */
package com.belvelix.ldplib.data.model

import java.net.URL

data class AgentBrandingDataModel(
    val fullName: String?,
    val office: OfficeDataModel?,
    val ratingReviews: RatingReviewsDataModel?,
    val listingStats: ListingStatsDataModel?,
    val agentAvatar: AgentAvatarDataModel?,
    val profileUrl: URL?,
    val hasRps: Boolean?
) {
    companion object {
        /**
         * Private, fully populated instance built from literal values; its URL strings are well
         * formed, so the URL constructor does not throw when building it.
         */
        private val SAMPLE_INSTANCE = AgentBrandingDataModel(
            "fullName",
            OfficeDataModel(
                "officeName",
                URL("https://www.listings.example/test"),
            ),
            RatingReviewsDataModel(
                2.4f,
                2.5f,
                20
            ),
            ListingStatsDataModel(
                "12k",
                "234k",
                12
            ),
            AgentAvatarDataModel(
                "IN",
                URL("https://photos.listings.example/sample-agent-w144_h144.jpg")
            ),
            URL("https://www.listings.example/realestateagents/sample-agent"),
            true
        )
    }
}
