package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery

interface NeighborhoodInsightsRepository {
    /**
     * A response without data, or a failed query, comes back as a failed Result.
     */
    suspend fun getNeighborhoodInsights(slugId: String): Result<GetNeighborhoodInfoQuery.Data>
}
