/*
 * Passes on the repository's tour Results, re-collecting it on network-type exceptions, logging
 * each emitted Result and turning other thrown exceptions into a failed Result after reporting
 * them. Order matters: retry sits before map, so only the repository stream is re-collected, and
 * catch sits after map, so it receives exceptions from map and any exception that retry stops
 * retrying. flowOn moves everything upstream of it, including repository collection, onto the
 * injected IO dispatcher.
 */
package com.obdato.tours.domain.usecase.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.tours.domain.model.Tour
import com.obdato.tours.domain.repository.ToursRepository
import com.obdato.tours.domain.usecase.GetToursUseCase
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

internal class GetToursUseCaseImpl @Inject constructor(
    private val toursRepository: ToursRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : GetToursUseCase {
    companion object {
        private const val TAG = "GetToursUseCase"

        /**
         * retry counts retries, not attempts, so the repository is collected at most four times
         * before the exception reaches catch.
         */
        private const val MAX_RETRIES = 3L
    }

    override operator fun invoke(): Flow<Result<List<Tour>>> {
        return toursRepository
            .observeTours()
            .distinctUntilChanged()
            .retry(MAX_RETRIES) { throwable ->
                if (isNetworkException(throwable)) {
                    // Returning true makes retry re-collect the repository stream from the start.
                    logRetryWarning(throwable)
                    true
                } else {
                    // Any other exception is rethrown at once to the catch below.
                    false
                }
            }.map { result ->
                if (result.isSuccess) {
                    // A success holding null is treated like an empty list.
                    val tours = result.getOrNull().orEmpty()
                    if (tours.isEmpty()) {
                        logEmptyResult()
                        // A fresh empty-list success replaces the original, so a success holding
                        // null reaches collectors as an empty list.
                        Result.success(emptyList<Tour>())
                    } else {
                        logTourRetrieved(tours.size)
                        result
                    }
                } else {
                    val error = result.exceptionOrNull()
                    logRepositoryError(error)
                    result
                }
            }.catch { error ->
                sendUnhandledAnalytics(error)
                // After this single failure is emitted the flow completes, so collectors get no
                // further tour updates.
                emit(Result.failure(error))
            }
            .flowOn(dispatcher)
    }

    /**
     * SocketTimeoutException and UnknownHostException both extend IOException, so every
     * IOException subtype gives true.
     */
    private fun isNetworkException(exception: Throwable): Boolean =
        when (exception) {
            is SocketTimeoutException,
            is UnknownHostException,
            is java.io.IOException,
            -> true

            else -> false
        }

    private fun logTourRetrieved(tourCount: Int) {
        RealtorLog.d(
            TAG,
            "Successfully retrieved $tourCount tours",
        )
    }

    private fun logEmptyResult() {
        RealtorLog.i(
            TAG,
            "No tours available for user",
        )
    }

    private fun logRetryWarning(exception: Throwable) {
        RealtorLog.w(
            TAG,
            "Retrying tours request due to: ${exception.message}",
            exception,
        )
    }

    private fun logRepositoryError(exception: Throwable?) {
        // A failure Result whose exception is null logs nothing.
        exception?.let {
            RealtorLog.e(
                TAG,
                "Repository error during tours retrieval",
                it,
            )
        }
    }

    /**
     * The timestamp is the wall-clock time in milliseconds at the moment of reporting, sent as a
     * string.
     */
    private fun sendUnhandledAnalytics(error: Throwable) {
        RealtorLog.logException(
            throwable = error,
            action = Action.RMN_AGENT_CONSUMER_ERROR,
            group = DevAnalyticGroup.RMN,
            message = "Unhandled exception during tours retrieval",
            params =
                mapOf(
                    "operation" to "get_tours",
                    "error_source" to "use_case",
                    "error_type" to "unhandled_exception",
                    "timestamp" to System.currentTimeMillis().toString(),
                ),
        )
    }
}
