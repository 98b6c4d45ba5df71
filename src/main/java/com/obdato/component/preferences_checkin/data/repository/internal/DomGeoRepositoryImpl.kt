/*
 * Fetches dominant geo data for a visitor on the injected IO dispatcher and turns the response
 * into a Result. A response reporting errors becomes a failure carrying a DomGeoException.
 * Otherwise its data is passed to the domain mapper to build a DomGeo. Exceptions thrown while
 * fetching or mapping are returned as failures instead of being thrown to the caller.
 */
package com.obdato.component.preferences_checkin.data.repository.internal

import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.queries.DomGeoQuery
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.component.preferences_checkin.data.exception.DomGeoException
import com.obdato.component.preferences_checkin.data.repository.DomGeoRepository
import com.obdato.component.preferences_checkin.domain.model.DomGeo
import com.obdato.component.preferences_checkin.mapper.DomGeoDomainMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/*
* DOMINANT GEO DATA IMPLEMENTATION
*/
internal class DomGeoRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val rdcNetworking: RDCNetworking,
    private val domGeoDomainMapper: DomGeoDomainMapper
) : DomGeoRepository {
    /*
    * Here we run the DOMGEO GraphQL query on the IO dispatcher
    * @returns Result of DomGeo
    * @returns a failure with @DomGeoException if the response contains errors, or with the caught exception otherwise
    */
    override suspend fun getDomGeoData(
        visitorId: String?,
        limit: Int?
    ): Result<DomGeo> = withContext(ioDispatcher) {
        try {
            val response = rdcNetworking.fetchDomGeo(
                visitorId = visitorId,
                limit = limit
            )
            // Errors are checked before the data is read, so a response with errors is never
            // mapped.
            if (response.hasErrors()) {
                // The whole error list is turned into text to form the exception message.
                Result.failure(DomGeoException("${response.errors}"))
            } else {
                // A null or differently typed data value makes this cast throw, and the last catch
                // returns that as a failure.
                Result.success(domGeoDomainMapper.toDomGeo(response.data as DomGeoQuery.Data))
            }
        } catch (e: ApolloException) {
            // Each catch returns the caught exception unchanged inside the failure.
            Result.failure(e)
        } catch (e: NoSuchElementException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
