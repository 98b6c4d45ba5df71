package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.type.RmnTourRequestInput
import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.domain.usecase.SubmitTourRMNUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Implementation of the SubmitTourRMNUseCase interface that handles the business logic
 * of submitting a tour request through the repository layer.
 *
 */
class SubmitTourRMNUseCaseImpl(
    private val repository: AgentRepository,
    private val dispatcher: CoroutineDispatcher,
) : SubmitTourRMNUseCase {
    /**
     * Submits a tour RMN request.
     *
     * @param listingId The ID of the listing for which the tour is being requested.
     * @param preferredDate The preferred date for the tour.
     * @return A Flow that emits a Result containing a Boolean indicating the success of the tour submission.
     */
    override fun submitTour(listingId: String, preferredDate: String): Flow<Result<Boolean>> {
        // The single input is wrapped in a flow so the repository call runs on dispatcher via
        // flowOn. Any exception from it is emitted as Result.failure instead of propagating.
        // flatMapLatest never cancels anything here because only one input is emitted, and each
        // repository emission maps to its own Result.
        return flowOf(
            RmnTourRequestInput(
                listingId = listingId,
                preferredDate = preferredDate,
            ),
        )
            .flatMapLatest { tourRequestInput ->
                repository.submitRmnTour(tourRequestInput)
            }
            .map { success -> Result.success(success) }
            .catch { exception ->
                emit(Result.failure(exception))
            }
            .flowOn(dispatcher)
    }
}
