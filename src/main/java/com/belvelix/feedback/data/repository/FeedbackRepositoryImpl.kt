/*
 * Sends feedback through the networking layer and turns the response into a Result. Success needs
 * data, submit_feedback and case_id to be non-null. Any other response, and any thrown error other
 * than cancellation, goes to reportSubmitFailure. That method logs a New Relic event and returns a
 * failure.
 */
package com.belvelix.feedback.data.repository

import com.belvelix.feedback.data.mapper.FeedbackMapper.formatInput
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.type.FeedbackInput
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the FeedbackRepository interface
 *
 */
class FeedbackRepositoryImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
) : FeedbackRepository {
    override suspend fun submitFeedbackFrontdoor(input: FeedbackInput): Result<Unit> {

        return try {
            val response = networkManager.submitFeedback(input)
            val data = response.data
            val result = data?.submit_feedback

            // A response that has data but no case_id still counts as a failure. Its GraphQL error
            // messages are joined with ", ", or the message is null when there are no errors.
            return if (data == null || result == null || result.case_id == null) {
                val errorMessage = response.errors?.joinToString { it.message }
                reportSubmitFailure(errorMessage, input.formatInput())
            } else Result.success(Unit)
        } catch (ex: CancellationException) {
            // This rethrows cancellation so that coroutine cancellation propagates instead of
            // being logged as a failure.
            throw ex
        } catch (ex: Throwable) {
            reportSubmitFailure(ex.message, input.formatInput())
        }
    }

    /**
     * This always returns a failure. A null error or payload becomes an empty string in the
     * tracked params, while the exception message prints a null error as "null".
     */
    fun reportSubmitFailure(
        errorMessage: String?,
        payload: String?,
    ): Result<Unit> {
        val action = Action.GRAPHQL_PERFORM_FEEDBACK_MUTATION_ERROR
        val params = mapOf(
            "error" to (errorMessage ?: ""),
            "payload" to (payload ?: ""),
        )
        val group = DevAnalyticGroup.FEEDBACK
        trackerManager.logEvent(
            TrackingEvent.Custom(action, params, group),
            TrackingDestination.NEW_RELIC
        )
        return Result.failure(Exception("Failed to submit feedback: $errorMessage"))
    }

    companion object
}
