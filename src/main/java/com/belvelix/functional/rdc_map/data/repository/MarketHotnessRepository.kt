/*
 * Declares a market hotness lookup keyed by one string, returning nullable query data in a Result.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery

interface MarketHotnessRepository {
    suspend fun getMarketHotness(postalCode: String): Result<GetMarketHotnessInfoQuery.Data?>
}
