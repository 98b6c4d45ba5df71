/*
 * Loads the discover feed on the injected dispatcher by asking the networking client for it, then
 * turns the response into a Result. A response that carries errors becomes a failure holding a
 * DiscoverException built from the error list. Otherwise the response data and the fixed local
 * resource list go through the domain mapper. Any exception thrown along the way is returned as a
 * failure instead of being rethrown.
 */
package com.belvelix.discover.data.repository

import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.discover.data.exception.DiscoverException
import com.belvelix.discover.data.local.ResourcesDataSource
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.mapper.DiscoverDomainMapper
import com.belvelix.network.RDCNetworking
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DiscoverRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val rdcNetworkManager: RDCNetworking,
    private val discoverDomainMapper: DiscoverDomainMapper
) : DiscoverRepository {

    override suspend fun getDiscoverFeed(
        visitorId: String?,
        lastVisitedDate: Date?,
        limit: Int?,
        city: String?,
        county: String?,
        stateCode: String?,
        filerBy: List<Any>?
    ): Result<DiscoverFeed> = withContext(ioDispatcher) {
        try {
            val response = rdcNetworkManager.getDiscoverFeed(
                visitorId,
                lastVisitedDate,
                limit,
                city,
                county,
                stateCode,
                filerBy
            )
            // Errors are checked before data is read, so a response with errors never reaches the
            // mapper, even if it also carries partial data.
            if (response.hasErrors()) {
                return@withContext Result.failure(DiscoverException(response.errors.toString()))
            }
            val discoverFeedData = response.data
            Result.success(discoverDomainMapper.mapDiscoverFeed(discoverFeedData, ResourcesDataSource.getResources()))
        } catch (e: ApolloException) {
            Result.failure(e)
        } catch (e: NoSuchElementException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
