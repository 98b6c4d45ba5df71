/*
 * Fetches neighborhood info for a slug through the GraphQL manager and wraps the outcome in a
 * Result, so a response without data or any thrown exception becomes a failure for the caller.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.network.IGraphQLManager
import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery

class NeighborhoodInsightsRepositoryImpl(
    private val networkManager: IGraphQLManager,
) : NeighborhoodInsightsRepository {

    override suspend fun getNeighborhoodInsights(
        slugId: String,
    ): Result<GetNeighborhoodInfoQuery.Data> {
        return try {
            // The slug is upper-cased before the query, so "abc-1" is sent as "ABC-1".
            val upperSlugId = slugId.uppercase()
            val response = networkManager.getNeighborhoodInfo(upperSlugId)
            val data = response.data
            // A null data payload is a failure even if no exception was thrown, and the response
            // errors are put into the message.
            if (data != null) Result.success(data) else Result.failure(
                Throwable("NeighborhoodInfo query error (null): ${response.errors}")
            )
        } catch (e: Exception) {
            Result.failure(Throwable("NeighborhoodInfo query error", e))
        }
    }
}
