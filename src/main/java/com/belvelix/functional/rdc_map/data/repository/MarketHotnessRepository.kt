package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.realtor.queries.GetMarketHotnessQuery

interface MarketHotnessRepository {
    /**
     * Missing data comes back as success with null, and only thrown errors become failures.
     */
    suspend fun getMarketHotnessData(postalCode: String): Result<GetMarketHotnessQuery.Data?>
}
