/*
 * Passes each result of creating a note on a listing through unchanged, and reports any failed
 * result to the RMN analytics log on the way.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.usecase.AddNoteUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class AddNoteUseCaseImpl @Inject constructor(
    private val listingNotesRepository: ListingNotesRepository
) : AddNoteUseCase {

    override operator fun invoke(propertyId: String, noteText: String): Flow<Result<ListingNote>> {
        // onEach only observes, so a failed result is logged under the notes-create action and
        // still reaches the collector as a failure; callers must handle it, since nothing here
        // retries it or drops it.
        return listingNotesRepository.createListingNote(propertyId, noteText)
            .onEach { result ->
                result.onFailure { exception ->
                    RealtorLog.logException(
                        throwable = exception,
                        action = Action.RMN_NOTES_CREATE_EXCEPTION,
                        group = DevAnalyticGroup.RMN,
                        message = "invoke: failed to create note"
                    )
                }
            }
    }
}
