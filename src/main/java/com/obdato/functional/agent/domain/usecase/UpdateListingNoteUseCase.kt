package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import kotlinx.coroutines.flow.Flow

/**
 * Parameters are bundled in one input type, so new fields leave this signature unchanged.
 */
interface UpdateListingNoteUseCase {
    /**
     * Updates a listing note
     * @param input - Parameters for the update
     * @return Flow that emits the result of the update operation
     */
    fun updateListingNote(input: UpdateListingNoteInput): Flow<*>
}
