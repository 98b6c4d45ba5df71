package com.belvelix.leadform.onetap.data.internal

import com.apollographql.apollo3.api.Optional
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.ApiException
import com.belvelix.realtor.queries.frontdoor.GetHomeSearchDetailQuery
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Looks listings up by property id with one home search detail request.
 */
@Singleton
class HomeSearchDetailRepository @Inject constructor(
    private val networkManager: RDCNetworking,
) {
    /**
     * A failed request or a response with GraphQL errors gives a failure; with no status, the
     * search's own default statuses apply.
     */
    suspend fun fetchHomeSearchDetails(
        propertyIds: List<String>,
        status: List<HomeStatus>? = null,
    ): Result<GetHomeSearchDetailQuery.Data> = runCatching {
        val response = networkManager.getHomeSearchDetail(
            HomeSearchCriteria(
                status = Optional.presentIfNotNull(status),
                property_id = Optional.present(propertyIds),
            )
        )
        val data = response.data
        if (response.hasErrors() || data == null) throw ApiException(response.errors)
        data
    }
}
