package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.realtor.queries.GetRegionQuery

interface NeighborhoodInsightsRepository {
    /**
     * Unlike the other repositories, this one returns the data directly instead of wrapping it in
     * Result.
     */
    suspend fun getNeighborhoodInsights(slugId: String): GetRegionQuery.Data?
}
