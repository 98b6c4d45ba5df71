/*
 * Fetches the consumer's tours over GraphQL, maps them through TourMapper and emits the outcome as
 * a single Result. GraphQL errors, missing data and mapping failures become ToursException
 * subtypes. Each is logged where it arises, thrown, and then turned into a failure by the outer
 * ToursException branch without a second log. Network exceptions are wrapped into their own
 * ToursException types. SocketTimeoutException and UnknownHostException both extend IOException,
 * so their branches must stay ahead of the IOException branch.
 */
package com.obdato.tours.data.repository

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.tours.data.mapper.TourMapper
import com.obdato.tours.domain.exception.ToursException
import com.obdato.tours.domain.model.Tour
import com.obdato.tours.domain.repository.ToursRepository
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ToursRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val tourMapper: TourMapper,
    private val trackerManager: RDCTrackerManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ToursRepository {

    /**
     * The flow is cold, so each collector triggers a fresh request and receives exactly one
     * Result.
     */
    override fun observeTours(): Flow<Result<List<Tour>>> = flow {
        val result: Result<List<Tour>> = try {
            RealtorLog.d(LOG_TAG, "Fetching tours from GraphQL API")

            val response = rdcNetworking.getConsumerTours()

            if (response.hasErrors()) {
                val errorMessage = response.errors?.joinToString() ?: "Unknown GraphQL error"
                // The joined GraphQL messages reach only the log; the thrown exception carries
                // none of them.
                val exception = ToursException.GraphQLError()
                logError("GraphQL error: $errorMessage", exception)
                throw exception
            }

            // A null at data, consumer or rmn_tours counts as no data. An empty list passes
            // through and yields a successful empty result.
            val graphqlTours = response.data?.consumer?.rmn_tours ?: run {
                val exception = ToursException.NoDataReceived()
                logError("No tour data in GraphQL response", exception)
                throw exception
            }

            // Any mapper exception fails the whole batch; no single bad row is skipped.
            val domainTours = try {
                tourMapper.mapToDomainModels(graphqlTours)
            } catch (e: Exception) {
                val exception = ToursException.MappingError(e)
                logError("Failed to map tour data", exception)
                throw exception
            }

            RealtorLog.d(LOG_TAG, "Successfully retrieved ${domainTours.size} tours")
            Result.success(domainTours)

        } catch (e: SocketTimeoutException) {
            val exception = ToursException.NetworkTimeout(e)
            logError("Network timeout", exception)
            Result.failure(exception)

        } catch (e: UnknownHostException) {
            val exception = ToursException.NetworkConnection(e)
            logError("Network connection failed", exception)
            Result.failure(exception)

        } catch (e: IOException) {
            val exception = ToursException.NetworkIO(e)
            logError("Network I/O error", exception)
            Result.failure(exception)

        } catch (e: ToursException) {
            Result.failure(e)

        } catch (e: Exception) {
            logError("Unexpected error", e)
            Result.failure(e)
        }
        emit(result)
    }.flowOn(dispatcher)

    private fun logError(message: String, throwable: Throwable) {
        RealtorLog.e(LOG_TAG, message, throwable)
    }

    companion object {
        private const val LOG_TAG = "ToursRepository"
    }
}
