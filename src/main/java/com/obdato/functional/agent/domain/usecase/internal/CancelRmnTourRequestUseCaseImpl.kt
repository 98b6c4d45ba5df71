/*
 * Cancels a tour request by building the input from a property ID and an optional listing ID,
 * asking the repository, and mapping its Boolean reply to a Result. A true reply emits
 * success(true), while a false reply and any upstream error end in the catch, which logs the error
 * and emits a failure instead of rethrowing.
 */
package com.obdato.functional.agent.domain.usecase.internal

import com.apollographql.apollo3.api.Optional
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.RmnCancelTourRequestInput
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.exception.TourRequestException
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.usecase.CancelRmnTourRequestUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class CancelRmnTourRequestUseCaseImpl @Inject constructor(
    private val requestTourRepository: RequestTourRepository
) : CancelRmnTourRequestUseCase {

    override fun invoke(propertyId: String, listingId: String?): Flow<Result<Boolean>> {
        // A null listing ID becomes Optional.absent, which leaves that field unset in the input.
        val cancelTourRequestInput = RmnCancelTourRequestInput(
            listing_id = if (listingId != null) {
                Optional.present(listingId)
            } else {
                Optional.absent()
            },
            property_id = propertyId
        )

        return requestTourRepository.cancelTourRequest(
            cancelTourRequestInput
        ).map { isSuccess ->
            if (isSuccess) {
                Result.success(true)
            } else {
                // Throwing here turns a false reply into a failure that the catch below logs and
                // emits.
                throw TourRequestException.CancelTourRequestException()
            }
        }.catch { error ->
            reportError(error)
            emit(Result.failure(error))
        }
    }

    /**
     * Logs the error under the RMN group with a fixed cancel action and message.
     */
    private fun reportError(throwable: Throwable) {
        RealtorLog.logException(
            throwable = throwable,
            action = Action.RMN_TOURS_CANCEL_REQUEST_EXCEPTION,
            group = DevAnalyticGroup.RMN,
            message = "canceling tour request failed"
        )
    }
}
