/*
 * Runs the market hotness GraphQL query and wraps its outcome in a Result.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.network.IGraphQLManager
import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery

class MarketHotnessRepositoryImpl(
    private val networkManager: IGraphQLManager
) : MarketHotnessRepository {
    override suspend fun getMarketHotness(slugId: String): Result<GetMarketHotnessInfoQuery.Data?> {
        return try {
            val marketHotnessQueryResponse = networkManager.getMarketHotness(slugId)
            // A response without data still counts as success and carries null.
            Result.success(marketHotnessQueryResponse.data)
        } catch (e: Exception) {
            // The thrown exception is kept as the cause under a fixed message.
            Result.failure(Throwable("MarketHotness query error", e))
        }
    }
}
