/*
 * Wraps the repository's listing-note update so callers receive plain ListingNote values instead
 * of Result objects. A failed result is logged to analytics and then rethrown, so the error
 * reaches the collector as an exception.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import com.obdato.functional.agent.domain.usecase.UpdateListingNoteUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class UpdateListingNoteUseCaseImpl @Inject constructor(
    private val listingNotesRepository: ListingNotesRepository,
) : UpdateListingNoteUseCase {

    /**
     * Records the failure under the notes-update action and the RMN group before the exception
     * leaves the flow.
     */
    private fun logUpdateFailure(throwable: Throwable) {
        RealtorLog.logException(
            throwable,
            Action.RMN_NOTES_UPDATE_EXCEPTION,
            DevAnalyticGroup.RMN,
            "invoke: failed to update note",
        )
    }

    /**
     * Each successful result is unwrapped to its note. On the first failure the flow logs it and
     * terminates, so collectors must handle the exception themselves.
     */
    override fun updateListingNote(input: UpdateListingNoteInput): Flow<ListingNote> {
        return listingNotesRepository.updateListingNote(input).map { result ->
            result.getOrElse { throwable ->
                logUpdateFailure(throwable)
                // The original throwable is rethrown after logging, so its stack trace and type
                // reach the collector unchanged.
                throw throwable
            }
        }
    }
}
