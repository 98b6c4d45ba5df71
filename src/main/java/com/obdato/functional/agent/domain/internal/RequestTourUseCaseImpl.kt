/*
 * Submits a tour request. The UI model and chosen timeframe are mapped to a flow of request
 * inputs, each input is sent through the repository, and the boolean outcome becomes a
 * Result<Unit>. A false outcome is turned into TourRequestFailedException, so it reaches the same
 * catch path as network errors. Some caught errors are logged to New Relic as major handled
 * exceptions before being emitted as failure Results.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.graphql.ApiException
import com.belvelix.network.graphql.NoDataReceivedException
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.exception.TourRequestException
import com.obdato.functional.agent.domain.mapper.MapRequestTourUiModelToRmnRequestTourInput
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.usecase.RequestTourUseCase
import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject

public class RequestTourUseCaseImpl @Inject constructor(
    private val mapRequestTourToInput: MapRequestTourUiModelToRmnRequestTourInput,
    private val repository: RequestTourRepository,
    private val trackerManager: RDCTrackerManager
) : RequestTourUseCase {
    /**
     * Throwing here lets the catch operator treat a false response as an error; on true it returns
     * Unit, which becomes the success value.
     */
    private fun requireSuccess(success: Boolean) {
        if (!success) throw TourRequestException.TourRequestFailedException()
    }

    /**
     * Only these three exception types are logged; any other throwable is still emitted as a
     * failure but is not tracked.
     */
    private fun trackException(error: Throwable) {
        when (error) {
            is ApiException,
            is NoDataReceivedException,
            is TourRequestException.TourRequestFailedException -> {
                trackerManager.logEvent(
                    event = TrackingEvent.HandledException(
                        action = Action.GRAPHQL_REQUEST_TOUR_EXCEPTION,
                        throwable = error,
                        group = DevAnalyticGroup.RMN,
                        severity = SeverityLevel.MAJOR
                    ),
                    destination = TrackingDestination.NEW_RELIC
                )
            }
            else -> {}
        }
    }

    public override fun requestTour(
        model: RequestTourUiModel,
        selectedTimeframe: TimeframeOption
    ): Flow<Result<Unit>> {
        // flatMapLatest cancels a repository request that is still running if the mapper emits a
        // newer input first.
        return mapRequestTourToInput.mapRequestTourInput(
            model = model,
            selectedTimeframe = selectedTimeframe
        )
            .flatMapLatest { rmnRequestTourInput -> repository.requestTour(rmnRequestTourInput) }
            .map { success -> Result.success(requireSuccess(success)) }
            .catch { error ->
                trackException(error)
                // Emitting the failure lets the flow complete normally, so collectors get a Result
                // rather than an exception; catch only intercepts errors from upstream.
                emit(value = Result.failure(error))
            }
    }
}
