/*
 * Loads neighborhood insights for a slug id from the repository and maps the response into domain
 * data. Unlike the market hotness flow, a success without a neighborhood section counts as an
 * error rather than being filled with a placeholder. Each failure path sends a descriptive error
 * to New Relic. The caller receives either the cause of the repository's exception or a generic
 * unknown error.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.functional.rdc_map.data.repository.NeighborhoodInsightsRepository
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.rdc_core.errors.RDCUnknownError
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

internal class NeighborhoodUseCaseImpl(
    private val neighborhoodInsightsRepo: NeighborhoodInsightsRepository,
    private val rdcTrackerManager: RDCTrackerManager,
) : NeighborhoodUseCase {
    @Suppress("ReturnCount", "CyclomaticComplexMethod")
    override suspend operator fun invoke(slugId: String): Result<NeighborhoodInsightsData> {
        val repositoryResult = neighborhoodInsightsRepo.getNeighborhoodInsights(slugId = slugId)
        val data = repositoryResult.getOrNull()
        val exception = repositoryResult.exceptionOrNull()
        when {
            repositoryResult.isSuccess -> {
                // A null body and a missing neighborhood section both give null here, so either
                // one ends in the failure below.
                val insights = data?.sdui_neighborhood_information?.toNeighborhoodInsights()
                if (insights != null) {
                    return success(insights)
                }
                //Track Success, but data was null error
                trackError(RDCUnknownError("Success, but data was null during NeighborhoodInsights api call"))
                // The caller gets an unknown error with its default message; only the tracked
                // error carries the explanatory text.
                return failure(RDCUnknownError())
            }
            repositoryResult.isFailure -> {
                if (exception != null) {
                    // The exception itself is not returned; only its cause is, and it is also
                    // tracked unchanged.
                    val cause = exception.cause
                    if (cause != null) {
                        trackError(cause)
                        return failure(cause)
                    } else {
                        trackError(RDCUnknownError("Failure, cause was null during NeighborhoodInsights api call"))
                        return failure(RDCUnknownError())
                    }
                } else {
                    trackError(RDCUnknownError("Failure, exception was null during NeighborhoodInsights api call"))
                    return failure(RDCUnknownError())
                }
            }
            else -> {
                trackError(RDCUnknownError("Failure, an unknown error has occurred during NeighborhoodInsights api call"))
                return failure(RDCUnknownError())
            }
        }
    }

    /**
     * Reports under the neighborhood error action, with major severity in the search group, sent
     * only to New Relic. The detailed messages built by the caller reach tracking only.
     */
    private fun trackError(exception: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                Action.NEIGHBORHOOD_ERROR,
                throwable = exception,
                group = DevAnalyticGroup.SEARCH,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }
}
