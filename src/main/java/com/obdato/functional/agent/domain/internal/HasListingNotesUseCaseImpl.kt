/*
 * Answers whether a property has notes as a one-value Boolean flow derived from the notes query.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.agent.domain.usecase.GetListingNotesUseCase
import com.obdato.functional.agent.domain.usecase.HasListingNotesUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Checks whether a listing has any saved notes by requesting a single page of size 1.
 */
internal class HasListingNotesUseCaseImpl @Inject constructor(
    private val getListingNotesUseCase: GetListingNotesUseCase,
) : HasListingNotesUseCase {
    companion object {
        private const val TAG = "HasListingNotesUseCase"
    }

    override fun invoke(propertyId: String?): Flow<Boolean> {
        // Null or empty ids give false without any request.
        if (propertyId.isNullOrEmpty()) return flowOf(false)
        // The limit keeps the page small, and the answer comes from totalCount rather than from
        // the number of items returned.
        return getListingNotesUseCase
            .getListingNotes(propertyId, limit = 1)
            .map { response -> response.totalCount > 0 }
            .catch { e ->
                if (e is CancellationException) throw e
                // Cancellation is rethrown so it still stops the flow, while any other error is
                // logged and reported as false, so the flow completes instead of failing.
                RealtorLog.e(TAG, "invoke: failed", e)
                emit(false)
            }
    }
}
